package com.eltemex.aCamdots.camera.novatek.util;

import com.eltemex.aCamdots.camera.allwinner.sdk.net.OkhttpProvider;
import com.eltemex.aCamdots.camera.novatek.contacts.Contacts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Blocking calls to the Novatek camera, and the state last read from it.
 */
public class CameraUtils {
    public static final int MODE_MOVIE = 1;
    private static final Pattern STATE_PAIR = Pattern.compile("<Cmd>(\\d+)</Cmd>\\s*<Status>(-?\\d+)</Status>");

    /**
     * The camera's mode as last read (see Contacts.CMD_MODE_CHANGE); -1 before any answer.
     */
    public static int CURRENT_MODE = -1;
    public static boolean isRecording;

    /**
     * True when the camera answers the heartbeat with Status 0.
     */
    public static boolean checkNovateDevice() {
        String body = sendCmd(Contacts.CMD_HEARTBEAT);
        return body != null && body.matches("(?s).*<Status>0</Status>.*");
    }

    /**
     * Reads the current state list into CURRENT_MODE and isRecording; false when the camera does
     * not answer.
     */
    public static boolean queryState() {
        String body = sendCmd(Contacts.CMD_QUERY_CUR_STATUS);
        if (body == null) {
            return false;
        }
        Matcher matcher = STATE_PAIR.matcher(body);
        while (matcher.find()) {
            int cmd = Integer.parseInt(matcher.group(1));
            int status = Integer.parseInt(matcher.group(2));
            if (cmd == Contacts.CMD_MODE_CHANGE) {
                CURRENT_MODE = status;
            } else if (cmd == Contacts.CMD_MOVIE_RECORD) {
                isRecording = status == 1;
            }
        }
        return true;
    }

    /**
     * The body of a 2xx reply, or null.
     */
    private static String sendCmd(int cmd) {
        return OkhttpProvider.getBody(Contacts.commandUrl(cmd));
    }
}
