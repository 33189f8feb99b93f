// Stand-in for the app's server: api.example and api.camera-service.example (accounts, licence,
// device-info upload, feedback on HTTPS 8443/443; ads on plain HTTP 8102), and for the web pages
// the app opens (www.maker.example, www.vendor.example on HTTP 80; vendor.example and
// warranty.vendor.example on HTTPS 443). One small working server on 127.0.0.1 with its state in
// memory: users, tokens, mailed codes, and what the device-info and feedback calls delivered.
package standin.appserver;

import static standin.Wire.query;
import static standin.Wire.send;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start()} (fresh state) and stop with {@link #stop()}. The account calls
 * answer with the codes of the app's net/ResultCode in the {ret, message, data} envelope.
 */
public class AppServer {
    /** stubs/server: key store, ads.json, pages.json. */
    public static final File DIR = findDir();
    private static final String USER = "/user/";
    private static AppServer sRunning;

    /** A code is good for as long as the app counts down before it offers a resend. */
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<HttpServer> servers = new ArrayList<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> mailbox = new ConcurrentHashMap<>();
    /** Each request as "METHOD /path", in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Query of each licence request. */
    public final List<Map<String, String>> licenceQueries = Collections.synchronizedList(new ArrayList<>());
    /** Body of each device-info upload. */
    public final List<Map<String, Object>> deviceInfos = Collections.synchronizedList(new ArrayList<>());
    /** Parts of each feedback form. */
    public final List<List<Part>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** When set, the page (status 200) the feedback call answers instead of its JSON reply. */
    public volatile String feedbackPage;

    public static class User {
        public String id, email, password, nickname, sex, signature;
        public byte[] portrait;
        public String portraitType;
        int portraitVersion;
    }

    /** One part of a multipart form: a field (filename null) or a file. */
    public static class Part {
        public String name, filename, contentType;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public static synchronized AppServer start() throws Exception {
        stop();
        AppServer server = new AppServer();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "standin.p12"))) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "standin".toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);
        for (int port : new int[]{8443, 443, 8102, 80}) {
            InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
            HttpServer http;
            if (port == 8443 || port == 443) {
                HttpsServer https = HttpsServer.create(address, 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                http = https;
            } else {
                http = HttpServer.create(address, 0);
            }
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            server.servers.add(http);
        }
        sRunning = server;
        return server;
    }

    public static synchronized void stop() {
        if (sRunning != null) {
            for (HttpServer http : sRunning.servers) {
                http.stop(0);
            }
            sRunning = null;
        }
    }

    /** Adds an account directly, as if registered earlier. */
    public User addUser(String email, String password, String nickname) {
        User user = new User();
        user.id = String.valueOf(users.size() + 1000);
        user.email = email;
        user.password = password;
        user.nickname = nickname;
        user.sex = "0";
        user.signature = "";
        users.put(email, user);
        return user;
    }

    /** The account of that address, null if there is none. */
    public User user(String email) {
        return users.get(email);
    }

    /** The latest code mailed to that address, null if none was. */
    public String readMail(String email) {
        List<String> mails = mailbox.get(email);
        return mails == null ? null : mails.get(mails.size() - 1);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            requests.add(ex.getRequestMethod() + " " + path);
            if (!host.startsWith("api.")) {
                page(ex, host + path);
            } else if (path.equals("/advertisement")) {
                ads(ex);
            } else if (path.startsWith("/ads/")) {
                adImage(ex, path);
            } else if (path.equals("/rest/camera/authorize2")) {
                licenceQueries.add(query(ex.getRequestURI().getRawQuery()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("statusCode", "102");
                reply(ex, 0, "refused", data);
            } else if (path.equals(USER + "bindDeviceInfo")) {
                deviceInfos.add(gson.fromJson(body(ex), new TypeToken<Map<String, Object>>() {}.getType()));
                reply(ex, 0, "ok", null);
            } else if (path.equals("/rest/feedBack")) {
                feedbacks.add(multipart(ex));
                if (feedbackPage != null) {
                    send(ex, 200, "text/html; charset=utf-8", feedbackPage.getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 0, "ok", null);
                }
            } else if (path.startsWith(USER + "portrait/")) {
                User user = users.get(path.substring((USER + "portrait/").length()));
                if (user == null || user.portrait == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, user.portraitType, user.portrait);
                }
            } else if (path.startsWith(USER)) {
                account(ex, path.substring(USER.length()));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (IOException e) {
            ex.close(); // the client went away
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void account(HttpExchange ex, String call) throws IOException {
        List<Part> parts = call.equals("updatePersonalInfo") ? multipart(ex) : null;
        Map<String, String> p = call.equals("getVerificationCode") ? query(ex.getRequestURI().getRawQuery()) : parts != null ? fields(parts) : json(ex);
        String email = p.get("email");
        User user = email == null ? null : users.get(email);
        switch (call) {
            case "login": {
                User u = users.get(String.valueOf(p.get("username")));
                if (u == null) {
                    reply(ex, String.valueOf(p.get("username")).contains("@") ? 10107 : 10105, "no such user", null);
                } else if (!u.password.equals(p.get("password"))) {
                    reply(ex, 10104, "wrong password", null);
                } else {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, u.email);
                    reply(ex, 0, "ok", data(u, token));
                }
                return;
            }
            case "getVerificationCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(email, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
                mailbox.computeIfAbsent(email, k -> Collections.synchronizedList(new ArrayList<>())).add(code);
                System.out.println("[appserver] mail to " + email + ": your verification code is " + code);
                reply(ex, 0, "ok", null);
                return;
            }
            case "checkCode":
                reply(ex, checkCode(email, p.get("code")), "", null);
                return;
            case "register": {
                int ret = users.containsKey(email) ? 10103 : nicknameTaken(p.get("nickname")) ? 10101 : checkCode(email, p.get("code"));
                if (ret == 0) {
                    codes.remove(email);
                    User u = addUser(email, p.get("password"), p.get("nickname"));
                    System.out.println("[appserver] registered " + u.email + " as " + u.nickname);
                }
                reply(ex, ret, "", null);
                return;
            }
            case "resetPwd": {
                int ret = user == null ? 10107 : checkCode(email, p.get("code"));
                if (ret == 0) {
                    codes.remove(email);
                    setPassword(user, p.get("password"));
                }
                reply(ex, ret, "", null);
                return;
            }
            case "updatePwd": {
                int ret = user == null ? 10107 : !user.password.equals(p.get("oldPassword")) ? 10104 : 0;
                if (ret == 0) {
                    setPassword(user, p.get("newPassword"));
                }
                reply(ex, ret, "", null);
                return;
            }
            default:
                break;
        }
        String token = p.get("access_token");
        User u = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
        if (u == null) {
            reply(ex, 401, "not logged in", null);
        } else if (call.equals("updatePersonalInfo")) {
            for (Part part : parts) {
                if (part.filename != null && part.name.equals("portrait")) {
                    u.portrait = part.data;
                    u.portraitType = part.contentType == null ? "image/jpeg" : part.contentType;
                    u.portraitVersion++;
                }
            }
            u.nickname = p.containsKey("nickname") ? p.get("nickname") : u.nickname;
            u.sex = p.containsKey("sex") ? p.get("sex") : u.sex;
            u.signature = p.containsKey("signature") ? p.get("signature") : u.signature;
            reply(ex, 0, "ok", data(u, token));
        } else if (call.equals("deleteAccount")) {
            users.remove(u.email);
            tokens.values().removeIf(u.email::equals);
            System.out.println("[appserver] deleted " + u.email);
            reply(ex, 0, "Account deleted", null);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private int checkCode(String email, String code) {
        String[] sent = email == null ? null : codes.get(email);
        if (sent == null || !sent[0].equals(code)) {
            return 10109;
        }
        return System.currentTimeMillis() > Long.parseLong(sent[1]) ? 10108 : 0;
    }

    private boolean nicknameTaken(String nickname) {
        for (User u : users.values()) {
            if (u.nickname != null && u.nickname.equals(nickname)) {
                return true;
            }
        }
        return false;
    }

    /** A new password ends the sessions signed in with the old one. */
    private void setPassword(User user, String password) {
        user.password = password;
        tokens.values().removeIf(user.email::equals);
    }

    private Map<String, Object> data(User u, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        data.put("id", u.id);
        data.put("email", u.email);
        data.put("nickname", u.nickname);
        data.put("sex", u.sex);
        data.put("signature", u.signature);
        data.put("portrait", u.portrait == null ? "" : "https://api.example/user/portrait/" + u.email + "?v=" + u.portraitVersion);
        return data;
    }

    /** ads.json: [{arrangement, cover, link, color}]; the entries of the asked arrangement. */
    private void ads(HttpExchange ex) throws IOException {
        String arrangement = query(ex.getRequestURI().getRawQuery()).get("arrangement");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> ad : adList()) {
            if (String.valueOf(((Number) ad.get("arrangement")).intValue()).equals(arrangement)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("cover", ad.get("cover"));
                item.put("link", ad.get("link"));
                data.add(item);
            }
        }
        reply(ex, 0, "ok", data);
    }

    /** The cover of an ads.json entry: a plain PNG in the entry's colour. */
    private void adImage(HttpExchange ex, String path) throws IOException {
        for (Map<String, Object> ad : adList()) {
            if (String.valueOf(ad.get("cover")).endsWith(path)) {
                BufferedImage image = new BufferedImage(640, 280, BufferedImage.TYPE_INT_RGB);
                Graphics2D paint = image.createGraphics();
                paint.setColor(Color.decode(String.valueOf(ad.get("color"))));
                paint.fillRect(0, 0, image.getWidth(), image.getHeight());
                paint.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
                return;
            }
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    private List<Map<String, Object>> adList() throws IOException {
        return gson.fromJson(new String(Files.readAllBytes(new File(DIR, "ads.json").toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    /** pages.json maps host + path to a page title; the page is a minimal HTML document. */
    private void page(HttpExchange ex, String key) throws IOException {
        Map<String, String> pages = gson.fromJson(new String(Files.readAllBytes(new File(DIR, "pages.json").toPath()),
                StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        String title = pages.get(key);
        if (title == null) {
            send(ex, 404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + key + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, String> json(HttpExchange ex) throws IOException {
        Map<String, String> map = gson.fromJson(body(ex), new TypeToken<Map<String, String>>() {}.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    private String body(HttpExchange ex) throws IOException {
        return new String(bytes(ex), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try (InputStream in = ex.getRequestBody()) {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return out.toByteArray();
    }

    /** multipart/form-data, split at the boundary the Content-Type names. */
    private List<Part> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(bytes(ex), StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = body.indexOf(boundary);
        while (at >= 0 && !body.startsWith("--", at + boundary.length())) {
            int headersStart = body.indexOf("\r\n", at) + 2;
            int dataStart = body.indexOf("\r\n\r\n", headersStart) + 4;
            int next = body.indexOf("\r\n" + boundary, dataStart);
            Part part = new Part();
            for (String header : body.substring(headersStart, dataStart - 4).split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = param(header, "name");
                    part.filename = param(header, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring(13).trim();
                }
            }
            part.data = body.substring(dataStart, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
            at = next + 2;
        }
        return parts;
    }

    private static String param(String header, String name) {
        int at = header.indexOf("; " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 4;
        return new String(header.substring(start, header.indexOf('"', start)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static Map<String, String> fields(List<Part> parts) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Part part : parts) {
            if (part.filename == null) {
                map.put(part.name, part.text());
            }
        }
        return map;
    }

    private void reply(HttpExchange ex, int ret, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ret", ret);
        envelope.put("message", message);
        if (data != null) {
            envelope.put("data", data);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** The directory of the key store the test JVM trusts, else stubs/server seen from app/ or the root. */
    private static File findDir() {
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        if (trustStore != null && new File(trustStore).getName().equals("standin.p12")) {
            return new File(trustStore).getAbsoluteFile().getParentFile();
        }
        File fromApp = new File("../stubs/server");
        return fromApp.isDirectory() ? fromApp : new File("stubs/server");
    }
}
