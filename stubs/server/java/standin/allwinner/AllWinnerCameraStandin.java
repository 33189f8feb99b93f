// Stand-in for an AllWinner dash camera on the phone's Wi-Fi, on 127.0.0.1: its HTTP commands on
// 8082 (GET /api/getdeviceinfo/?custom=1&cmd=<N>, POST /api/setdeviceinfo/?custom=1&cmd=<N>
// [&par=<p>][&str=<s>], JSON replies), its event socket on 9999 (takes the app's heartbeats,
// pushes {"event","status","ID"} when its state changes), its RTSP live stream on 8554 (ch01
// front, ch13 rear) and its SD card: the files of a folder the run gives, listed by 3015 and by
// the SQLite file /tmp/sqlite/sunxi.db, served under /mnt/extsd/ with their _ths.jpg thumbnails.
package standin.allwinner;

import static standin.Wire.query;
import static standin.Wire.send;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Wire;

import javax.imageio.ImageIO;

/**
 * Runs three loopback listeners (HTTP commands, the event socket and RTSP) on one cached thread
 * pool. HTTP commands read and change the menu state, the recording flag and the camera clock
 * under the object's lock. Card files are listed afresh from the folder on each request. Recording
 * changes and ejectCard reach the connected event sockets through a single-threaded pusher. close
 * stops the listeners and threads, which frees the fixed ports for the next instance.
 */
public class AllWinnerCameraStandin implements Closeable {
    public static final String CARD_ROOT = "/mnt/extsd/";
    private static final Pattern NAME_TIME = Pattern.compile("\\d{8}_\\d{6}");
    /** The camera's menu: cmd, name, the factory setting's Index, then the option ids in Index order. */
    private static final Object[][] MENU = {
            {1001, "Resolution", 0, "1080P", "720P"},
            {1002, "Loop Recording", 1, "1MIN", "3MIN", "5MIN"},
            {1006, "Sensitivity", 1, "LOW", "MED", "HIGH"},
            {1009, "Audio", 1, "OFF", "ON"},
            {3028, "Camera", 0, "Front", "Rear"},
    };

    private final File mCard;
    private final String mVersion;
    private final String mSerial;
    private final HttpServer mHttp;
    private final ServerSocket mEvents;
    private final ServerSocket mRtsp;
    private final ExecutorService mThreads = Executors.newCachedThreadPool();
    private final ExecutorService mPusher = Executors.newSingleThreadExecutor();
    private final List<Socket> mEventClients = new CopyOnWriteArrayList<>();
    private final List<Socket> mClients = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> mState = new LinkedHashMap<>();
    private final Gson mGson = new Gson();

    /** The firmware maker's mark 2001 reports as sp. */
    public volatile String sp = "";
    /** Every command received, as "GET 2001" or "POST 1100 par=1". */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** Path of every card file served, e.g. "/mnt/extsd/video/x_ths.jpg". */
    public final List<String> served = new CopyOnWriteArrayList<>();
    /** Path of every stream the live view opened, e.g. "/ch01". */
    public final List<String> streamsOpened = new CopyOnWriteArrayList<>();
    private volatile int mHeartbeats;
    private volatile boolean mRecording;
    private volatile long mRecordStart;
    private volatile String mWifiName;
    private volatile String mDate;
    private volatile String mTime;
    private volatile boolean mClosed;

    /**
     * card is the SD card's folder; version is the firmware version 2001 reports ("v535..." makes
     * the app read the 3015 list, any other the SQLite file); serial is the last Sysinfo field.
     */
    public AllWinnerCameraStandin(File card, String version, String serial, String wifiName) throws IOException {
        mCard = card;
        mVersion = version;
        mSerial = serial;
        mWifiName = wifiName;
        for (Object[] item : MENU) mState.put((Integer) item[0], (Integer) item[2]);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        mHttp = HttpServer.create(new InetSocketAddress(local, 8082), 0);
        mHttp.createContext("/", this::http);
        mHttp.setExecutor(mThreads);
        mHttp.start();
        mEvents = listen(local, 9999);
        mRtsp = listen(local, 8554);
        mThreads.execute(() -> accept(mEvents, this::eventClient));
        mThreads.execute(() -> accept(mRtsp, this::rtspClient));
    }

    private static ServerSocket listen(InetAddress local, int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(local, port));
        return server;
    }

    public synchronized int state(int cmd) {
        return mState.get(cmd);
    }

    public boolean isRecording() {
        return mRecording;
    }

    public String wifiName() {
        return mWifiName;
    }

    /** The date (yyyy-MM-dd) the app last set, null before. */
    public String date() {
        return mDate;
    }

    public int heartbeats() {
        return mHeartbeats;
    }

    // ---- HTTP ----

    private void http(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                int cmd = Integer.parseInt(query.get("cmd"));
                boolean set = path.startsWith("/api/setdeviceinfo");
                commands.add((set ? "POST " : "GET ") + cmd
                        + (query.containsKey("par") ? " par=" + query.get("par") : "")
                        + (query.containsKey("str") ? " str=" + query.get("str") : ""));
                Object reply = set ? set(cmd, query.get("par"), query.get("str")) : get(cmd);
                send(ex, 200, "application/json", mGson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/tmp/sqlite/sunxi.db")) {
                send(ex, 200, "application/octet-stream", database());
            } else {
                File file = path.startsWith(CARD_ROOT) ? new File(mCard, path.substring(CARD_ROOT.length())) : null;
                if (file == null || !file.isFile()) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    served.add(path);
                    send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : "video/mp4", Files.readAllBytes(file.toPath()));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized Object get(int cmd) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", cmd);
        switch (cmd) {
            case 2001:
                m.put("Version", mVersion);
                m.put("sp", sp);
                break;
            case 8567:
                // nine fields; 7 is the firmware, 8 the camera's own id
                m.put("Sysinfo", "AW;GD10;standin;1;0;GD10;2;" + mVersion + ";" + mSerial);
                break;
            case 2002: {
                m.put("device_id", 0);
                m.put("device_name", "GD10");
                m.put("software", mVersion);
                List<Map<String, Integer>> info = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : mState.entrySet()) {
                    Map<String, Integer> item = new LinkedHashMap<>();
                    item.put("cmd", e.getKey());
                    item.put("status", e.getValue());
                    info.add(item);
                }
                m.put("info", info);
                break;
            }
            case 2003:
                m.put("RecodTime", mRecording ? (System.currentTimeMillis() - mRecordStart) / 1000 : 0);
                break;
            case 2004: {
                long used = 0;
                for (File f : files()) used += f.length();
                m.put("disk_num", 1);
                m.put("disk_id", 0);
                m.put("disk_type", 2);
                // the app reads 1 as "no card or card error", 0 as a working card
                m.put("disk_status", 0);
                m.put("capacity", 30000);
                m.put("free_space", 30000 - used / (1024 * 1024));
                break;
            }
            case 2005:
                m.put("RecodStatus", mRecording ? 1 : 0);
                break;
            case 2006:
                m.put("AHDStatus", 0);
                break;
            case 3015: {
                List<Map<String, Object>> list = new ArrayList<>();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                for (File f : files()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("fpath", cardPath(f));
                    item.put("name", f.getName());
                    item.put("size", f.length());
                    item.put("time", format.format(new Date(time(f))));
                    item.put("type", type(f.getName()));
                    list.add(item);
                }
                m.put("total", list.size());
                m.put("List", list);
                break;
            }
            case 3031: {
                List<Map<String, Object>> menu = new ArrayList<>();
                for (Object[] item : MENU) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("Name", item[1]);
                    entry.put("Cmd", item[0]);
                    List<Map<String, Object>> options = new ArrayList<>();
                    for (int i = 3; i < item.length; i++) {
                        Map<String, Object> option = new LinkedHashMap<>();
                        option.put("Id", item[i]);
                        option.put("Index", i - 3);
                        options.add(option);
                    }
                    entry.put("MenuList", options);
                    menu.add(entry);
                }
                m.put("Menu", menu);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown get command " + cmd);
        }
        return m;
    }

    /** Value 0 when the camera took the command, -1 when it refused it. */
    private synchronized Object set(int cmd, String par, String str) {
        int value = 0;
        switch (cmd) {
            case 1100: {
                boolean on = "1".equals(par);
                if (on != mRecording) {
                    // Starting or stopping recording only flips this flag and restarts the clock
                    // that 2003 reports. No video file is added to the card, whereas a real dash
                    // camera records video onto it.
                    mRecording = on;
                    mRecordStart = System.currentTimeMillis();
                    push(event(5001, on ? 1 : 0));
                }
                break;
            }
            case 1101:
                value = takePhoto() ? 0 : -1;
                break;
            case 3003:
                if (str == null || str.isEmpty()) value = -1;
                else mWifiName = str;
                break;
            case 3005:
                if (str == null || !str.matches("\\d{4}-\\d{2}-\\d{2}")) value = -1;
                else mDate = str;
                break;
            case 3006:
                if (str == null || !str.matches("\\d{2}:\\d{2}:\\d{2}")) value = -1;
                else mTime = str;
                break;
            default: {
                // a menu setting: par must be one of its option indexes
                Object[] item = menuItem(cmd);
                int index = par == null || !par.matches("\\d+") ? -1 : Integer.parseInt(par);
                if (item == null || index < 0 || index >= item.length - 3) value = -1;
                else mState.put(cmd, index);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Cmd", cmd);
        m.put("Value", value);
        return m;
    }

    private static Object[] menuItem(int cmd) {
        for (Object[] item : MENU) {
            if ((Integer) item[0] == cmd) return item;
        }
        return null;
    }

    /** Writes a small JPEG and its thumbnail named after the camera clock into DCIM/. */
    private boolean takePhoto() {
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(cameraTime()));
        File dir = new File(mCard, "DCIM");
        dir.mkdirs();
        // The photo is an all-black 64×36 image, written once as the picture and once as its
        // thumbnail, not a captured frame as a real camera would store.
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        try {
            return ImageIO.write(image, "jpg", new File(dir, name + ".jpg"))
                    && ImageIO.write(image, "jpg", new File(dir, name + "_ths.jpg"));
        } catch (IOException e) {
            return false;
        }
    }

    /** The phone's clock until the app set the camera's date and time. */
    private long cameraTime() {
        if (mDate == null || mTime == null) return System.currentTimeMillis();
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(mDate + " " + mTime).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    // ---- SD card ----

    /** Media files of the card (thumbnails left out), in path order. */
    private List<File> files() {
        List<File> files = new ArrayList<>();
        collect(mCard, files);
        files.sort((a, b) -> a.getPath().compareTo(b.getPath()));
        return files;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) collect(f, out);
            else if (!f.getName().endsWith("_ths.jpg")) out.add(f);
        }
    }

    private String cardPath(File f) {
        return CARD_ROOT + mCard.toURI().relativize(f.toURI()).getPath();
    }

    /** 3015 type: 0 video, 2 emergency (_SOS), 4 parking (_PARK), 6 photo; all channel A. */
    private static int type(String name) {
        if (name.endsWith(".jpg")) return 6;
        if (name.contains("_SOS")) return 2;
        if (name.contains("_PARK")) return 4;
        return 0;
    }

    private static final String[] DB_TYPES = {"video_A", "", "videoA_SOS", "", "videoA_PARK", "", "photo_A"};

    /** Time in the file name (yyyyMMdd_HHmmss), else the file's own. */
    private static long time(File f) {
        Matcher m = NAME_TIME.matcher(f.getName());
        if (m.find()) {
            try {
                return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).parse(m.group()).getTime();
            } catch (ParseException ignored) {
                // falls back to the file's time
            }
        }
        return f.lastModified();
    }

    /** The camera's media database, built afresh from the card. */
    private synchronized byte[] database() throws IOException {
        File db = File.createTempFile("sunxi", ".db");
        db.delete();
        SQLiteDatabase sqlite = SQLiteDatabase.openOrCreateDatabase(db, null);
        try {
            sqlite.execSQL("CREATE TABLE MediaFile (file TEXT PRIMARY KEY, time INTEGER, type TEXT, size INTEGER, Lock INTEGER)");
            for (File f : files()) {
                ContentValues values = new ContentValues();
                values.put("file", cardPath(f));
                values.put("time", time(f) / 1000);
                values.put("type", DB_TYPES[type(f.getName())]);
                values.put("size", f.length());
                values.put("Lock", type(f.getName()) == 2 ? 1 : 0);
                sqlite.insert("MediaFile", null, values);
            }
        } finally {
            sqlite.close();
        }
        byte[] bytes = Files.readAllBytes(db.toPath());
        db.delete();
        return bytes;
    }

    // ---- event socket ----

    private interface Client {
        void serve(Socket socket) throws IOException;
    }

    private void accept(ServerSocket server, Client client) {
        while (!mClosed) {
            try {
                Socket socket = server.accept();
                mClients.add(socket);
                mThreads.execute(() -> {
                    try {
                        client.serve(socket);
                    } catch (IOException ignored) {
                        // the app went away
                    } finally {
                        mClients.remove(socket);
                        closeQuietly(socket);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Counts the app's heartbeats ({"cmd_id":"4016"}) until it disconnects. */
    private void eventClient(Socket socket) throws IOException {
        mEventClients.add(socket);
        try {
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[256];
            StringBuilder text = new StringBuilder();
            int read;
            while ((read = in.read(buffer)) != -1) {
                text.append(new String(buffer, 0, read, StandardCharsets.UTF_8));
                int at;
                while ((at = text.indexOf("\"4016\"")) >= 0) {
                    mHeartbeats++;
                    text.delete(0, at + 6);
                }
            }
        } finally {
            mEventClients.remove(socket);
        }
    }

    /** The card is pulled while recording: recording stops, and both events go out in one write. */
    public void ejectCard() {
        mRecording = false;
        push(event(5001, 0) + event(5002, 0));
    }

    private static String event(int event, int status) {
        return "{\"event\":" + event + ",\"status\":" + status + ",\"ID\":0}";
    }

    /** One write of the events to each connection, 200 ms before the next push. */
    private void push(String json) {
        mPusher.execute(() -> {
            for (Socket socket : mEventClients) {
                try {
                    socket.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
                    socket.getOutputStream().flush();
                } catch (IOException e) {
                    mEventClients.remove(socket);
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        });
    }

    // ---- RTSP ----

    /** Answers RTSP requests; a DESCRIBE of ch01/ch13 opens that stream until the app hangs up. */
    private void rtspClient(Socket socket) throws IOException {
        // Only the RTSP replies are sent and no video data follows, unlike a real camera's live
        // stream, so a player sees the DESCRIBE succeed but receives no frames.
        Wire.answerRtsp(socket, path -> path.equals("/ch01") || path.equals("/ch13"), streamsOpened::add);
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void close() {
        mClosed = true;
        mHttp.stop(0);
        closeQuietly(mEvents);
        closeQuietly(mRtsp);
        for (Socket socket : mClients) closeQuietly(socket);
        mPusher.shutdownNow();
        mThreads.shutdownNow();
        try {
            mThreads.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
