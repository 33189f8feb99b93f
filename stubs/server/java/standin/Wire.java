// Part of the stand-in servers (test class path only): what the app's server and the cameras share.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** HTTP replies, query strings, and the RTSP handshake of a live stream. */
public final class Wire {
    private Wire() {
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The decoded pairs of a raw query string; a name without '=' has the value "". */
    public static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    /**
     * Answers each RTSP request of one connection until the client closes it: 404 for a path that
     * is not served, an H.264 SDP for a DESCRIBE (reported to described), else a plain 200.
     */
    public static void answerRtsp(Socket socket, Predicate<String> served, Consumer<String> described) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
        OutputStream out = socket.getOutputStream();
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isEmpty()) continue;
            String[] request = line.split(" ");
            String cseq = "0";
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("cseq:")) cseq = line.substring(5).trim();
            }
            String path = request.length > 1 ? URI.create(request[1]).getPath() : "";
            String reply;
            if (!served.test(path)) {
                reply = "RTSP/1.0 404 Not Found\r\nCSeq: " + cseq + "\r\n\r\n";
            } else if (request[0].equals("DESCRIBE")) {
                described.accept(path);
                String sdp = "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=" + path.substring(1)
                        + "\r\nt=0 0\r\nm=video 0 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\na=control:track0\r\n";
                reply = "RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nContent-Type: application/sdp\r\nContent-Length: "
                        + sdp.length() + "\r\n\r\n" + sdp;
            } else {
                reply = "RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nSession: 1\r\n\r\n";
            }
            out.write(reply.getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }
    }
}
