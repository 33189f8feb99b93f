package com.eltemex.aCamdots.camera.hisi.sdk;

import com.eltemex.aCamdots.camera.allwinner.sdk.net.OkhttpProvider;
import com.eltemex.aCamdots.camera.product.IHisiCamera;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A Hisi camera reached over HTTP. Every call is a blocking GET of
 * http://&lt;ip&gt;[:HTTP_PORT]/cgi-bin/hisnet/&lt;command&gt;.cgi with "-name=value" query arguments.
 * The camera answers with lines of the form var name="value"; (the file list: one path per line).
 * Any I/O error or non-2xx status is a failure: -1, null or false.
 */
public class HisiCamera implements IHisiCamera {
    private static final String CGI_PATH = "/cgi-bin/hisnet/";

    private volatile String mIp;
    private volatile Common.SdCardInfo mLastSdCardInfo;
    /**
     * The camera's parameters as last read by loadRemotePreferences.
     */
    private final Map<String, String> mPreferences = new HashMap<>();

    /**
     * The live stream: rtsp://&lt;ip&gt;:RTSP_PORT/livestream/12.
     */
    public String getLiveUrl() {
        return "rtsp://" + mIp + ":" + Common.RTSP_PORT + "/livestream/12";
    }

    /**
     * True when the parameters last loaded include a work mode (video or photo).
     */
    @Override
    public boolean supportWorkMode() {
        synchronized (mPreferences) {
            return mPreferences.containsKey("workmode");
        }
    }

    /**
     * The work mode (0 video, 1 photo), or -1.
     */
    @Override
    public int getMode() {
        Map<String, String> reply = query("getworkmode.cgi");
        return reply == null ? -1 : toInt(reply.get("workmode"));
    }

    @Override
    public boolean isRecording() {
        Map<String, String> reply = query("getrecordstatus.cgi");
        return reply != null && "1".equals(reply.get("recordstatus"));
    }

    @Override
    public int setPhoneTime2Camera() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return get("setsystime.cgi?-time=" + time) == null ? -1 : 0;
    }

    @Override
    public int getFileCount() {
        Map<String, String> reply = query("getfilecount.cgi");
        return reply == null ? -1 : toInt(reply.get("count"));
    }

    @Override
    public int deleteFile(String remoteFile) {
        return get("deletefile.cgi?-name=" + encode(remoteFile)) == null ? -1 : 0;
    }

    /**
     * Adds the paths of page pageIndex (pageSize files from index pageIndex * pageSize on).
     */
    @Override
    public int getFileList(int pageIndex, int pageSize, List<String> fileList) {
        int start = pageIndex * pageSize;
        String body = get("getfilelist.cgi?-start=" + start + "&-end=" + (start + pageSize - 1));
        if (body == null) {
            return -1;
        }
        for (String line : body.split("\r?\n")) {
            if (!line.trim().isEmpty()) {
                fileList.add(line.trim());
            }
        }
        return 0;
    }

    /**
     * Puts every value the camera gives for the file, at least "size" (bytes) and "create".
     */
    @Override
    public int getFileInfo(String remoteFile, Map<String, String> fileInfo) {
        Map<String, String> reply = query("getfileinfo.cgi?-name=" + encode(remoteFile));
        if (reply == null || !reply.containsKey("size")) {
            return -1;
        }
        fileInfo.putAll(reply);
        return 0;
    }

    @Override
    public Common.SdCardInfo getSdCardInfo() {
        Map<String, String> reply = query("getsdstatus.cgi");
        if (reply == null || !reply.containsKey("sdstatus")) {
            return null;
        }
        Common.SdCardInfo info = new Common.SdCardInfo();
        info.status = toInt(reply.get("sdstatus"));
        info.totalSpace = toInt(reply.get("sdtotalspace"));
        info.freeSpace = toInt(reply.get("sdfreespace"));
        mLastSdCardInfo = info;
        return info;
    }

    /**
     * The answer of the last successful getSdCardInfo, without asking the camera; null before one.
     */
    @Override
    public Common.SdCardInfo getLastSdCardInfo() {
        return mLastSdCardInfo;
    }

    /**
     * 0 when the camera answered with its model, -1 otherwise (also the probe for a Hisi camera).
     */
    @Override
    public int getDeviceAttr(Common.DeviceAttr deviceAttr) {
        Map<String, String> reply = query("getdeviceattr.cgi");
        if (reply == null || !reply.containsKey("model")) {
            return -1;
        }
        deviceAttr.uuid = reply.get("uuid");
        deviceAttr.softVersion = reply.get("softversion");
        deviceAttr.model = reply.get("model");
        return 0;
    }

    /**
     * Replaces the parameters kept here with the camera's; keeps them when it does not answer.
     */
    @Override
    public void loadRemotePreferences() {
        Map<String, String> reply = query("getallparam.cgi");
        if (reply != null) {
            synchronized (mPreferences) {
                mPreferences.clear();
                mPreferences.putAll(reply);
            }
        }
    }

    /**
     * The HTTP address: the IP, followed by ":HTTP_PORT" when that is not 80.
     */
    @Override
    public String getIP() {
        return Common.HTTP_PORT == 80 ? mIp : mIp + ":" + Common.HTTP_PORT;
    }

    @Override
    public void setIP(String ip) {
        mIp = ip;
    }

    /**
     * The body of a 2xx reply, or null.
     */
    private String get(String command) {
        return OkhttpProvider.getBody("http://" + getIP() + CGI_PATH + command);
    }

    /**
     * The var name="value"; lines of the reply as a map, or null when the request failed.
     */
    private Map<String, String> query(String command) {
        String body = get(command);
        if (body == null) {
            return null;
        }
        Map<String, String> values = new HashMap<>();
        for (String line : body.split("[\r\n;]+")) {
            line = line.trim();
            if (line.startsWith("var ")) {
                line = line.substring(4);
            }
            int eq = line.indexOf('=');
            if (eq > 0) {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim().replace("\"", ""));
            }
        }
        return values;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
