package com.eltemex.aCamdots.camera.novatek.contacts;

/**
 * Address and command numbers of a Novatek camera. Commands are
 * GET http://BASE_IP:HTTP_PORT/?custom=1&cmd=&lt;N&gt;, answered with XML
 * &lt;Function&gt;&lt;Cmd&gt;N&lt;/Cmd&gt;&lt;Status&gt;S&lt;/Status&gt;...&lt;/Function&gt;.
 */
public class Contacts {
    /**
     * The camera's address, also the gateway of its Wi-Fi network. BASE_IP and HTTP_PORT are plain
     * statics, read each time a URL is built, so a run can point them elsewhere (e.g. 127.0.0.1).
     */
    public static String BASE_IP = "192.168.1.254";
    public static int HTTP_PORT = 80;
    /**
     * Port of the live view (an MJPEG stream over HTTP); a plain static like HTTP_PORT.
     */
    public static int LIVE_PORT = 8192;

    /**
     * In the 3014 state list: status 1 while recording.
     */
    public static final int CMD_MOVIE_RECORD = 2001;
    /**
     * In the 3014 state list: the mode, 0 photo, 1 movie, 2 playback.
     */
    public static final int CMD_MODE_CHANGE = 3001;
    /**
     * Lists the current state as Cmd/Status pairs.
     */
    public static final int CMD_QUERY_CUR_STATUS = 3014;
    /**
     * Answered with Status 0 by a live camera.
     */
    public static final int CMD_HEARTBEAT = 3016;

    public static String commandUrl(int cmd) {
        return "http://" + BASE_IP + ":" + HTTP_PORT + "/?custom=1&cmd=" + cmd;
    }

    public static String liveUrl() {
        return "http://" + BASE_IP + ":" + LIVE_PORT;
    }
}
