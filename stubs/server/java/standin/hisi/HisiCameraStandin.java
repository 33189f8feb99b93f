// Stand-in for a Hisi REV200 dash camera on the phone's Wi-Fi, on 127.0.0.1: its CGI commands
// (GET /cgi-bin/hisnet/<command>.cgi, answered with var key="value"; lines), the files of its SD
// card over HTTP (the media files of a folder the run gives, with their .THM thumbnails), and its
// RTSP live stream (rtsp://<ip>:<rtspPort>/livestream/12: answers DESCRIBE and keeps the session).
package standin.hisi;

import static standin.Wire.query;
import static standin.Wire.send;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Wire;

public class HisiCameraStandin implements Closeable {
    public static final String LIVE_PATH = "/livestream/12";
    private static final String CGI = "/cgi-bin/hisnet/";

    private final File mFolder;
    private final String mModel;
    private final HttpServer mHttp;
    private final ServerSocket mRtsp;
    private final List<String> mRequests = new CopyOnWriteArrayList<>();
    private final List<String> mStreamRequests = new CopyOnWriteArrayList<>();
    private final List<Socket> mSessions = new CopyOnWriteArrayList<>();
    private volatile int mSdStatus = 1;
    private volatile boolean mRecording;
    /** The camera always stays in video mode (0); nothing here switches it. */
    private static final int WORK_MODE = 0;
    private volatile Date mTime;

    /**
     * A camera of the given model whose SD card holds the files under folder.
     */
    public HisiCameraStandin(File folder, String model) throws IOException {
        mFolder = folder.getCanonicalFile();
        mModel = model;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        mHttp = HttpServer.create(new InetSocketAddress(local, 0), 0);
        mHttp.createContext("/", this::handle);
        mHttp.start();
        mRtsp = new ServerSocket(0, 50, local);
        Thread acceptor = new Thread(this::acceptRtsp, "hisi-rtsp");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int httpPort() {
        return mHttp.getAddress().getPort();
    }

    public int rtspPort() {
        return mRtsp.getLocalPort();
    }

    /** 0 no card, 1 ready, anything else a card error. */
    public void setSdStatus(int sdStatus) {
        mSdStatus = sdStatus;
    }

    public void setRecording(boolean recording) {
        mRecording = recording;
    }

    /** The clock the phone last set with setsystime, or null. */
    public Date timeSet() {
        return mTime;
    }

    /** Every HTTP request received, as path?query. */
    public List<String> requests() {
        return mRequests;
    }

    /** The path of every RTSP DESCRIBE received. */
    public List<String> streamRequests() {
        return mStreamRequests;
    }

    /** The media files on the card, as paths relative to the card root, sorted. */
    public List<String> files() {
        List<String> files = new ArrayList<>();
        collect(mFolder, "", files);
        Collections.sort(files);
        return files;
    }

    private void collect(File dir, String prefix, List<String> files) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                collect(child, name + "/", files);
            } else if (!name.toUpperCase(Locale.US).endsWith(".THM")) {
                files.add(name);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            mRequests.add(query == null ? path : path + "?" + query);
            if (path.startsWith(CGI) && path.endsWith(".cgi")) {
                List<String> lines = cgi(path.substring(CGI.length(), path.length() - 4), query(query));
                if (lines == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    StringBuilder body = new StringBuilder();
                    for (String line : lines) body.append(line).append("\n");
                    send(exchange, 200, "text/plain", body.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else {
                File file = card(URLDecoder.decode(path.substring(1), "UTF-8"));
                if (file == null || !file.isFile()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String type = file.getName().toUpperCase(Locale.US).endsWith(".MP4") ? "video/mp4" : "image/jpeg";
                    send(exchange, 200, type, Files.readAllBytes(file.toPath()));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The reply lines of one command, or null for an unknown command or file.
     */
    private List<String> cgi(String command, Map<String, String> params) throws IOException {
        List<String> values = new ArrayList<>();
        switch (command) {
            case "getdeviceattr":
                values.add(var("uuid", "standin-" + mModel));
                // The software version is a fixed string for every model here, where a real camera
                // reports the version of the firmware it runs.
                values.add(var("softversion", "1.0.0"));
                values.add(var("model", mModel));
                break;
            case "getsdstatus":
                values.add(var("sdstatus", mSdStatus));
                values.add(var("sdtotalspace", mSdStatus == 1 ? mFolder.getTotalSpace() >> 20 : 0));
                values.add(var("sdfreespace", mSdStatus == 1 ? mFolder.getUsableSpace() >> 20 : 0));
                break;
            case "getfilecount":
                values.add(var("count", mSdStatus == 1 ? files().size() : 0));
                break;
            case "getfilelist": {
                List<String> files = mSdStatus == 1 ? files() : Collections.<String>emptyList();
                int start = Math.max(0, Integer.parseInt(params.get("-start")));
                int end = Math.min(files.size() - 1, Integer.parseInt(params.get("-end")));
                if (start <= end) values.addAll(files.subList(start, end + 1));
                break;
            }
            case "getfileinfo": {
                File file = card(params.get("-name"));
                if (file == null || !file.isFile()) return null;
                values.add(var("size", file.length()));
                values.add(var("create", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(file.lastModified()))));
                break;
            }
            case "getrecordstatus":
                values.add(var("recordstatus", mRecording ? "1" : "0"));
                break;
            case "getworkmode":
                values.add(var("workmode", WORK_MODE));
                break;
            case "getallparam":
                values.add(var("workmode", WORK_MODE));
                values.add(var("recordstatus", mRecording ? "1" : "0"));
                values.add(var("sdstatus", mSdStatus));
                break;
            case "setsystime":
                try {
                    // The parsed time is only kept for timeSet(): no clock moves, so getfileinfo
                    // still gives each file's host modification time, where a real camera sets its
                    // own clock from this command.
                    mTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(params.get("-time"));
                } catch (ParseException | NullPointerException e) {
                    return null;
                }
                break;
            case "deletefile": {
                File file = card(params.get("-name"));
                if (file == null || !file.delete()) return null;
                String name = file.getName();
                new File(file.getParentFile(), name.substring(0, name.lastIndexOf('.') + 1) + "THM").delete();
                break;
            }
            default:
                return null;
        }
        return values;
    }

    private static String var(String key, Object value) {
        return "var " + key + "=\"" + value + "\";";
    }

    /** The file at a card path, or null when the path leaves the card. */
    private File card(String path) throws IOException {
        if (path == null) return null;
        File file = new File(mFolder, path).getCanonicalFile();
        return file.getPath().startsWith(mFolder.getPath() + File.separator) ? file : null;
    }

    private void acceptRtsp() {
        while (!mRtsp.isClosed()) {
            try {
                Socket socket = mRtsp.accept();
                mSessions.add(socket);
                Thread session = new Thread(() -> rtspSession(socket), "hisi-rtsp-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Serves the live path only. */
    private void rtspSession(Socket socket) {
        try (Socket s = socket) {
            Wire.answerRtsp(s, LIVE_PATH::equals, mStreamRequests::add);
        } catch (IOException | IllegalArgumentException ignored) {
            // the client went away, or sent an address that is no URI
        } finally {
            mSessions.remove(socket);
        }
    }

    @Override
    public void close() throws IOException {
        mHttp.stop(0);
        mRtsp.close();
        for (Socket session : mSessions) {
            session.close();
        }
    }
}
