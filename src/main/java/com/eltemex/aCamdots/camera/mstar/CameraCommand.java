package com.eltemex.aCamdots.camera.mstar;

import com.eltemex.aCamdots.camera.allwinner.sdk.net.OkhttpProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Mstar camera's CGI commands: GET http://CAM_IP/cgi-bin/Config.cgi?action=get|set&property=...
 * The camera answers in plain text, one property=value per line.
 */
public class CameraCommand {

    private static String configUrl(String action) {
        return "http://" + MstarCamera.CAM_IP + "/cgi-bin/Config.cgi?action=" + action;
    }

    /**
     * Asks which live stream the camera serves (answer line Camera.Preview.RTSP.av=1..4).
     */
    public static String commandQueryAV1Url() {
        return configUrl("get&property=Camera.Preview.RTSP.av");
    }

    /**
     * Sets the camera's clock to the phone's time, as value=yyyy$MM$dd$HH$mm$ss$.
     */
    public static String commandCameraTimeSettingsUrl() {
        return configUrl("set&property=TimeSettings&value="
                + new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss$", Locale.US).format(new Date()));
    }

    /**
     * Blocking GET; the body of a 2xx reply, or null.
     */
    public static String sendRequest(String url) {
        return OkhttpProvider.getBody(url);
    }
}
