// Stand-in for a Novatek dash camera on the phone's Wi-Fi, on 127.0.0.1: its HTTP commands
// (GET /?custom=1&cmd=<N>, answered with <Function><Cmd>..</Cmd><Status>..</Status></Function>;
// 3016 heartbeat, 3014 current state with record state 2001 and mode 3001) and its live view,
// an MJPEG stream (multipart/x-mixed-replace of JPEG frames) on a port of its own.
package standin.novatek;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Wire;

import javax.imageio.ImageIO;

public class NovatekCameraStandin implements Closeable {
    public static final int CMD_MOVIE_RECORD = 2001;
    public static final int CMD_MODE_CHANGE = 3001;
    public static final int CMD_QUERY_CUR_STATUS = 3014;
    public static final int CMD_HEARTBEAT = 3016;
    private static final Pattern CMD = Pattern.compile("(?:^|&)cmd=(\\d+)");

    private final HttpServer mCommands;
    private final HttpServer mLive;
    private final ExecutorService mLiveThreads = Executors.newCachedThreadPool();
    private final List<Integer> mReceived = new CopyOnWriteArrayList<>();
    private volatile boolean mRecording;
    /** 0 photo, 1 movie, 2 playback: the camera stays in movie mode. */
    private static final int MODE = 1;
    private final AtomicInteger mLiveViewers = new AtomicInteger();
    private volatile boolean mClosed;

    public NovatekCameraStandin() throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        mCommands = HttpServer.create(new InetSocketAddress(local, 0), 0);
        mCommands.createContext("/", this::command);
        mCommands.start();
        mLive = HttpServer.create(new InetSocketAddress(local, 0), 0);
        mLive.createContext("/", this::live);
        mLive.setExecutor(mLiveThreads);
        mLive.start();
    }

    public int httpPort() {
        return mCommands.getAddress().getPort();
    }

    public int livePort() {
        return mLive.getAddress().getPort();
    }

    public void setRecording(boolean recording) {
        mRecording = recording;
    }

    /** The command numbers received, in order. */
    public List<Integer> commands() {
        return mReceived;
    }

    /** How many live-view clients are being sent frames now. */
    public int liveViewers() {
        return mLiveViewers.get();
    }

    private void command(HttpExchange exchange) throws IOException {
        try {
            String query = exchange.getRequestURI().getRawQuery();
            Matcher matcher = CMD.matcher(query == null ? "" : query);
            if (!matcher.find() || !query.contains("custom=1")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            int cmd = Integer.parseInt(matcher.group(1));
            mReceived.add(cmd);
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function>\n");
            if (cmd == CMD_HEARTBEAT) {
                pair(xml, cmd, 0);
            } else if (cmd == CMD_QUERY_CUR_STATUS) {
                pair(xml, CMD_MOVIE_RECORD, mRecording ? 1 : 0);
                pair(xml, CMD_MODE_CHANGE, MODE);
            } else {
                // Every other command, 2001 and 3001 among them, is only logged and answered with
                // status -1 and changes no state here, where a real camera acts on it, e.g.
                // starting or stopping recording for 2001.
                pair(xml, cmd, -1);
            }
            byte[] body = xml.append("</Function>\n").toString().getBytes(StandardCharsets.UTF_8);
            Wire.send(exchange, 200, "text/xml", body);
        } finally {
            exchange.close();
        }
    }

    private static void pair(StringBuilder xml, int cmd, int status) {
        xml.append("<Cmd>").append(cmd).append("</Cmd>\n<Status>").append(status).append("</Status>\n");
    }

    /**
     * Sends a frame every 100 ms until the viewer disconnects or the camera is closed.
     */
    private void live(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=frame");
        exchange.sendResponseHeaders(200, 0);
        mLiveViewers.incrementAndGet();
        try (OutputStream out = exchange.getResponseBody()) {
            for (int frame = 0; !mClosed; frame++) {
                byte[] jpeg = frame(frame);
                out.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(jpeg);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException ignored) {
            // the viewer went away, or the camera closed
        } finally {
            mLiveViewers.decrementAndGet();
            exchange.close();
        }
    }

    /** A small picture whose shade changes with each frame. */
    private static byte[] frame(int n) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 36; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, ((n * 8 + x) & 0xFF) << 16 | 96 << 8 | 160);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Override
    public void close() {
        mClosed = true;
        mCommands.stop(0);
        mLive.stop(0);
        mLiveThreads.shutdownNow();
    }
}
