/*
 * Sends numbered commands to the camera over HTTP in three ways: getCmdSync blocks and returns a
 * bean object, while getCmd and setCmd queue the call on an OkHttp client and report through
 * callbacks handed to UIUtils.post. Reads go out as GET, and writes as an empty-bodied POST whose
 * values ride in the query string. The maps translate between a setting's wire index and its label
 * in a fixed order. synchronizeTime chains two setCmd calls to copy the phone clock to the camera.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk;

import android.net.Uri;
import android.text.TextUtils;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.GetCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SetCallBack;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SetResponse;
import com.eltemex.aCamdots.camera.allwinner.sdk.net.OkhttpProvider;
import com.eltemex.aCamdots.ui.photopicker.utils.LogUtils;
import com.eltemex.aCamdots.util.GsonUtils;
import com.eltemex.aCamdots.util.UIUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Static helpers for the camera's HTTP command API. Each command number is appended to
 * API.getBaseUrl() or API.setBaseUrl(). The option maps pair the index string sent as par with its
 * display label.
 */
public final class AllWinnerCommand {
    ///////////////////////////////////////////Get命令////////////////////////////////////////////////////////////////
    /**
     * 获取版本
     */
    public static final int IOTYPE_CDR_GETVERSION = 2001;

    /**
     * 设备信息
     */
    public static final int IOTYPE_CDR_GET_CAMERA_INFO = 8567;

    /**
     * 剩余卡存储容量
     */
    public static final int IOTYPE_CDR_GETDEVICEINFO = 2002;

    public static final int IOTYPE_CDR_GETRECORDTIMEING = 2003;

    /**
     * 获取格式化状态
     */
    public static final int IOTYPE_CDR_GETCDRCARD_STATUS = 2004;

    /**
     * 获取录影状态
     */
    public static final int IOTYPE_CDR_GETRECORDSTATUS = 2005;

    public static final int IOTYPE_CDR_GETAHDSTATUS = 2006;

    public static final int IOTYPE_CDR_FILE_LIST = 3015;

    public static final int IOTYPE_CDR_GET_CAM_ID = 3028;

    public static final int IOTYPE_CDR_GET_MENU_ITEM = 3031;

    ////////////////////////////////////////Set命令///////////////////////////////////////////////////////////////////////////////////
    public static final int IOTYPE_CDR_SET_WIFI_SSID = 3003;

    public static final int IOTYPE_CDR_SET_WIFI_PASSPHRASE = 3004;
    /**
     * 注意格式要用 YYYY-MM-DD
     */
    public static final int IOTYPE_CDR_SET_DATE = 3005;

    /**
     * 注意格式要用 HH:MM:SS
     */
    public static final int IOTYPE_CDR_SET_TIME = 3006;

    /**
     * 设置分辨率
     */
    public static final int IOTYPE_CDR_SETVIDEORESOULATION = 1001;

    public static final int IOTYPE_CDR_SETLOOPRECORD_TIME = 1002;

    /**
     * 视频压缩格式
     */
    public static final int IOTYPE_CDR_SET_VIDEO_ENCODE_TYPE = 1003;

    /**
     * 视频曝光
     *
     * -3 -2 -1 0 1 2 3
     */
    public static final int IOTYPE_CDR_SETVIDEOEXPOSURE_VALUE = 1004;

    public static final int IOTYPE_CDR_SETPARKMONITOR_VALUE = 1005;

    public static final int TOTYPE_CDR_SETGSENSOR_SENSITIVITY_VAUE = 1006;

    public static final int IOTYPE_CDR_AUTOSCREENOFF_VALUE = 1007;
    /**
     * 0 1 简体中文 English
     */
    public static final int IOTYPE_CDR_SETLANGUAGE_VALUE = 1008;

    public static final int IOTYPE_CDR_SETRECORDSOUND_VALUE = 1009;

    public static final int IOTYPE_CDR_SETDEVICESOUNDLEVEL_VALUE = 1010;

    public static final int IOTYPE_CDR_SETMOTIONDETECT_VALUE = 1011;

    public static final int IOTYPE_CDR_SETLIGHTFREQUENCY_VALUE = 1012;
    /**
     * 格式化 SD卡
     */
    public static final int IOTYPE_CDR_FORMATSDCARD_VALUE = 1013;
    /**
     * 恢复出厂设置
     */
    public static final int IOTYPE_CDR_FACTORYRESET_VALUE = 1014;

    /**
     * 手动开始录制和停止
     */
    public static final int IOTYPE_CDR_REMOTERECORD_SWITCH = 1100;
    /**
     * 手动拍照
     */
    public static final int IOTYPE_CDR_REMOTETAKEPHOTO = 1101;


    /**
     * 删除指定文件
     */
    public static final int IOTYPE_CDR_DELETE_FILE = 4003;

    /**
     * LinkedHashMap keeps insertion order, so a list built from these entries shows 0, 1, 2; the
     * key is the par string setCmd sends, e.g. picking "1080p30fps" sends par=2.
     */
    public static final LinkedHashMap<String, String> VIDEO_RESOLUTION_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", "4k25fps");
            put("1", "2.7k30fps");
            put("2", "1080p30fps");
        }
    };

    /**
     * This and the other resource-based maps call App.getInstance().getString in the class's
     * static initialiser, so App.getInstance() must already return a usable App when any static
     * method here is first called.
     */
    public static final LinkedHashMap<String, String> LOOPRECORD_TIME_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.min1));
            put("1", App.getInstance().getString(R.string.min2));
            put("2", App.getInstance().getString(R.string.min3));
        }
    };

    public static final LinkedHashMap<String, String> VIDEO_ENCODE_TYPE_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.high_compress));
            put("1", "H.264");
        }
    };

    /**
     * Keys are zero-based positions and values the exposure steps: par=3 means exposure 0 and
     * par=5 means +2, covering the -3 to 3 range noted on IOTYPE_CDR_SETVIDEOEXPOSURE_VALUE.
     */
    public static final LinkedHashMap<String, String> VIDEO_EXPOSURE_VALUE_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", "-3");
            put("1", "-2");
            put("2", "-1");
            put("3", "0");
            put("4", "1");
            put("5", "2");
            put("6", "3");
        }
    };

    public static final LinkedHashMap<String, String> PARK_MONITOR_VALUE_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.off));
            put("1", App.getInstance().getString(R.string.open));
        }
    };

    /**
     * Index 0 is the highest setting and 2 the lowest, the same order DEVICE_SOUND_MAP uses.
     */
    public static final LinkedHashMap<String, String> GSENSOR_SENSITIVITY_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.high));
            put("1", App.getInstance().getString(R.string.middle));
            put("2", App.getInstance().getString(R.string.low));
        }
    };


    /**
     * The three timed values take indices 0 to 2, and off comes last at 3.
     */
    public static final LinkedHashMap<String, String> AUTO_SCREEN_OFF_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", "10s");
            put("1", "20s");
            put("2", "30s");
            put("3", App.getInstance().getString(R.string.off));
        }
    };

    /**
     * Both labels are literal strings and are not localised, unlike the resource-based maps.
     */
    public static final LinkedHashMap<String, String> LANGUAGE_VALUE_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", "简体中文");
            put("1", "English");
        }
    };

    public static final LinkedHashMap<String, String> RECORD_SOUND_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.off));
            put("1", App.getInstance().getString(R.string.open));
        }
    };

    public static final LinkedHashMap<String, String> DEVICE_SOUND_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.high));
            put("1", App.getInstance().getString(R.string.middle));
            put("2", App.getInstance().getString(R.string.low));
        }
    };

    public static final LinkedHashMap<String, String> MOTIONDETECT_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.off));
            put("1", App.getInstance().getString(R.string.open));
        }
    };

    public static final LinkedHashMap<String, String> LIGHT_FREQUENCY_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", "50HZ");
            put("1", "60HZ");
        }
    };

    public static final LinkedHashMap<String, String> RECORD_SWITCH_MAP = new LinkedHashMap<String, String>(){
        {
            put("0", App.getInstance().getString(R.string.off));
            put("1", App.getInstance().getString(R.string.open));
        }
    };


    /**
     * Blocks the calling thread, so on Android it must not run on the main thread. With no body or
     * after an IOException or an unparsable reply it returns the instance made by newInstance, so
     * callers must check its fields. It returns null only when that instance cannot be created.
     */
    public static <T> T getCmdSync(int cmd, Class<T> clazz) {
        OkHttpClient okHttpClient = OkhttpProvider.getCmdOkhttpClient();
        // API.getBaseUrl() reads API.IP now, so a changed IP takes effect on the next call.
        String url = API.getBaseUrl() + cmd;
        T t = null;
        try {
            // Built before the request so every failure path below still has an object to return;
            // newInstance needs an accessible no-argument constructor, otherwise the exceptions
            // are printed and t stays null.
            t = clazz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        try {
            // execute blocks until a response arrives or the client gives up, and throws
            // IOException on failure.
            Response response = call.execute();
            ResponseBody body = response.body();
            if (body != null) {
                // string() reads the whole body into memory and closes it.
                String result = body.string();
                // An empty body parses to null, which keeps the new instance.
                T parsed = new Gson().fromJson(result, clazz);
                if (parsed != null) {
                    t = parsed;
                }
            }

        } catch (IOException | RuntimeException e) {
            // RuntimeException also covers Gson's JsonSyntaxException, so malformed JSON falls
            // back to the new instance instead of reaching the caller.
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Unlike getCmdSync, no fallback instance is made: an empty body parses to null, and that null
     * is passed to onSuccess.
     */
    public static <T> void getCmd(int cmd, Class<T> clazz, GetCallback<T> getCallback) {
        OkHttpClient okHttpClient = OkhttpProvider.getCmdOkhttpClient();
        String url = API.getBaseUrl() + cmd;
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        okHttpClient
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp runs onFailure on its own thread; the callback is handed to
                        // UIUtils.post rather than called there.
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // The null check sits inside the posted runnable, so a null
                                // callback still sends the request and simply drops the result.
                                if (getCallback != null) {
                                    getCallback.onFailed(cmd, e.getMessage());
                                }
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        ResponseBody body = response.body();
                        if (body != null) {
                            try {
                                // Reading and parsing both sit in the try, so an IOException from
                                // the read or a Gson parse error turns into onFailed with that
                                // exception's message.
                                String result = body.string();
                                LogUtils.e("", result);
                                T t = new Gson().fromJson(result, clazz);
                                UIUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getCallback != null) {
                                            getCallback.onSuccess(cmd, t);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                UIUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getCallback != null) {
                                            getCallback.onFailed(cmd, e.getMessage());
                                        }
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * Shortcut for commands that carry only par; str is null and so left out of the URL.
     */
    public static void setCmd(int cmd, String par, final SetCallBack setCallBack) {
        setCmd(cmd, par, null, setCallBack);
    }

    /**
     * Sends a set command as a POST whose parameters travel only in the query string. par and str
     * are each left out when null or empty. str, free text such as a Wi-Fi name, is percent-encoded
     * (the ':' of a clock time stays as it is). Callbacks arrive through UIUtils.post and, as in
     * getCmd, none fires for a response without a body.
     */
    public static void setCmd(final int cmd, final String par, String str, final SetCallBack setCallBack) {
        OkHttpClient okHttpClient = OkhttpProvider.getCmdOkhttpClient();
        // Only the SD-card format command switches to the long-timeout client; every other command
        // keeps the normal one.
        if (cmd == IOTYPE_CDR_FORMATSDCARD_VALUE) {
            okHttpClient = OkhttpProvider.getLongTimeoutOkhttpClient();
        }
        String url = API.setBaseUrl() + cmd;
        if (!TextUtils.isEmpty(par)) {
            // par goes in without encoding, which suits the digit keys of the option maps, e.g.
            // cmd 1001 with par "2" gives ...&cmd=1001&par=2.
            url += "&par=" + par;
        }
        if (!TextUtils.isEmpty(str)) {
            // For example, str "my cam" is sent as &str=my%20cam.
            url += "&str=" + Uri.encode(str, ":");
        }
        Request request = new Request.Builder()
                .post(RequestBody.create(null, ""))
                .url(url)
                .build();
        // The call is queued, so setCmd returns at once and the callbacks come later.
        okHttpClient
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (setCallBack != null) {
                                    setCallBack.failed(cmd, par, e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        ResponseBody body = response.body();
                        if (body != null) {
                            try {
                                String result = body.string();
                                LogUtils.e("", result);
                                // Any exception from reading or from GsonUtils.json2Bean is caught
                                // below and reported through failed instead of success.
                                final SetResponse setResponse = GsonUtils.json2Bean(result, SetResponse.class);
                                UIUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (setCallBack != null) {
                                            // cmd and par are echoed back so one callback can tell
                                            // which command and value this reply answers.
                                            setCallBack.success(cmd, par, setResponse);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                UIUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (setCallBack != null) {
                                            setCallBack.failed(cmd, par, e.getMessage());
                                        }
                                    }
                                });
                            }

                        }
                    }
                });
    }

    /**
     * Sends the phone's current date, then its time, as two setCmd calls; the time goes out
     * whether the date call succeeds or fails, and its own result is ignored through a null
     * callback.
     */
    public static void synchronizeTime() {
        // applyPattern replaces the default locale's pattern with a fixed one, so a single format
        // call yields both parts.
        final SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getInstance();
        format.applyPattern("yyyy-MM-dd HH:mm:ss");
        // Splitting "yyyy-MM-dd HH:mm:ss" at its single space gives times[0] in YYYY-MM-DD form
        // and times[1] in HH:MM:SS form, the formats the date and time commands require.
        final String[] times = format.format(new Date()).split(" ");
        // The date travels in str, so it is percent-encoded; digits and '-' are unreserved and
        // pass unchanged.
        setCmd(IOTYPE_CDR_SET_DATE, null, times[0], new SetCallBack() {
            @Override
            public void success(int cmd, String par, SetResponse setResponse) {
                // times was captured when synchronizeTime ran, so the time sent is that moment,
                // not when the date reply came back.
                setCmd(IOTYPE_CDR_SET_TIME, null, times[1], null);
            }

            @Override
            public void failed(int cmd, String par, String errMsg) {
                setCmd(IOTYPE_CDR_SET_TIME, null, times[1], null);
            }
        });
    }
}
