/*
 * Keeps a cellular network up alongside Wi-Fi and sends HTTP requests bound to it.
 * registerWifiListener watches Wi-Fi. Each Wi-Fi arrival calls init4GNet to request cellular, and
 * each Wi-Fi loss drops that request so the next arrival makes it again. The cellular callback
 * holds the granted Network in the static mNetwork, which is4GAvailable, requestGet and
 * requestPost read. Both callbacks post their status events to the listener queue on the main
 * thread. Requests run on the IO executor and answer on the main thread, either as raw text or,
 * through toRequestCallback, as a parsed BasePageBean subclass.
 */
package com.eltemex.aCamdots.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.LicenseBean;
import com.eltemex.aCamdots.data.bean.param.BindDeviceInfoParam;
import com.eltemex.aCamdots.data.bean.param.GetLicenseParam;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ligo.libcommon.global.AppGlobals;
import com.ligo.libcommon.utils.SpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;

public class NetWorkClient4G {
    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static final NetWorkClient4G instance = new NetWorkClient4G();
    /**
     * Shared by the Wi-Fi and cellular callbacks. The concurrent queue lets the main-thread loops
     * iterate while other threads add or remove. Both callbacks send the same ConnectStatus
     * values, so a listener tells Wi-Fi from cellular events only by the Network it receives.
     */
    private final ConcurrentLinkedQueue<NetStatusListener> mNetStatusListeners = new ConcurrentLinkedQueue<>();

    public static NetWorkClient4G getInstance() {
        return instance;
    }

    /**
     * Adds a listener at most once. The contains test and the add run under one lock, so two
     * threads adding the same listener cannot both pass the test.
     */
    public synchronized void addWifiStatusListener(NetStatusListener statusListener) {
        if (mNetStatusListeners.contains(statusListener))
            return;
        mNetStatusListeners.add(statusListener);
    }

    public synchronized void removeWifiStatusListener(NetStatusListener statusListener) {
        mNetStatusListeners.remove(statusListener);
    }

    /**
     * Passively watches Wi-Fi networks that have internet capability. Each call registers a new
     * callback object and none is unregistered here, so every call adds another full set of Wi-Fi
     * events and listener notifications.
     */
    public void registerWifiListener() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        NetworkRequest request = builder.build();
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Each time Wi-Fi comes up, the cellular network is requested (unless it still is),
                // so cellular stays tied to the Wi-Fi link.
                init4GNet();
                Timber.e(NetWorkClient4G.class.getSimpleName() + ",wifiNet==>onAvailable");
                // Listener work is moved to the main thread rather than run on the thread
                // ConnectivityManager uses for its callbacks.
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (NetStatusListener netStatusListener: mNetStatusListeners) {
                            netStatusListener.onEvent(ConnectStatus.AVAILABLE, network);
                        }
                    }
                });
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                Timber.e(NetWorkClient4G.class.getSimpleName() + ",wifiNet==>onLosing");
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (NetStatusListener netStatusListener: mNetStatusListeners) {
                            netStatusListener.onEvent(ConnectStatus.LOSING, network);
                        }
                    }
                });
            }

            @Override
            public void onLost(Network network) {
                Timber.e("wifiNet==>onLost");
                ConnectivityManager connectivityManager = (ConnectivityManager) AppGlobals.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Unregistering the cellular request and clearing callback4G lets the next Wi-Fi
                // onAvailable pass the null check in init4GNet and request cellular again.
                if(callback4G != null) connectivityManager.unregisterNetworkCallback(callback4G);
                callback4G = null;
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (NetStatusListener netStatusListener: mNetStatusListeners) {
                            netStatusListener.onEvent(ConnectStatus.LOST, network);
                        }
                    }
                });
            }

            @Override
            public void onUnavailable() {
                Timber.e(NetWorkClient4G.class.getSimpleName() + ",wifiNet==>onUnavailable");
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (NetStatusListener netStatusListener: mNetStatusListeners) {
                            // No network exists in this case, so listeners must accept a null
                            // Network.
                            netStatusListener.onEvent(ConnectStatus.UNAVAILABLE, null);
                        }
                    }
                });
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
            }

            @Override
            public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties);
            }
        };
        ConnectivityManager connectivityManager = (ConnectivityManager) AppGlobals.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(request, callback);
    }

    /**
     * Non-null while a cellular request is registered. It is set in init4GNet and cleared only
     * when Wi-Fi is lost.
     */
    private Network4GCallback callback4G;
    /**
     * requestNetwork, unlike registerNetworkCallback, asks the system to bring cellular up and
     * keep it up while Wi-Fi stays the default. While a request is registered, it is not made
     * again (the system rejects a callback registered twice).
     */
    public void init4GNet() {
        if (callback4G != null) {
            return;
        }
        // Set before requestNetwork, so a later call to init4GNet sees it and returns without
        // requesting again.
        callback4G = new Network4GCallback();
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        NetworkRequest request = builder.build();
        ConnectivityManager connectivityManager = (ConnectivityManager) AppGlobals.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.requestNetwork(request, callback4G);
    }

    /**
     * The cellular Network the system granted. It is static so the static request methods can
     * reach it. Connections opened through it leave over cellular even while Wi-Fi is the default.
     */
    private static Network mNetwork;
    /**
     * Follows the requested cellular network. It sends listeners the same events as the Wi-Fi
     * callback and also keeps mNetwork current.
     */
    private class Network4GCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Stored before the listener task is posted, so a listener reacting to AVAILABLE
            // already sees is4GAvailable() return true.
            mNetwork = network;
            ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (NetStatusListener netStatusListener: mNetStatusListeners) {
                        netStatusListener.onEvent(ConnectStatus.AVAILABLE, network);
                    }
                }
            });
            Timber.e("NetWorkClient4G,4GNet==>onAvailable,netId = " + mNetwork.toString());
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            Timber.e(NetWorkClient4G.class.getSimpleName()+",4GNet==>onLosing");
            ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (NetStatusListener netStatusListener: mNetStatusListeners) {
                        netStatusListener.onEvent(ConnectStatus.LOSING, network);
                    }
                }
            });
        }

        @Override
        public void onLost(Network network) {
            // Cleared before listeners hear LOST, so requests started from their handlers fail at
            // once instead of using the lost network.
            mNetwork = null;
            Timber.e(NetWorkClient4G.class.getSimpleName()+",4GNet==>onLost");
            ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (NetStatusListener netStatusListener: mNetStatusListeners) {
                        netStatusListener.onEvent(ConnectStatus.LOST, network);
                    }
                }
            });
        }

        @Override
        public void onUnavailable() {
            Timber.e(NetWorkClient4G.class.getSimpleName()+",4GNet==>onUnavailable");
            ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (NetStatusListener netStatusListener: mNetStatusListeners) {
                        netStatusListener.onEvent(ConnectStatus.UNAVAILABLE, null);
                    }
                }
            });
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }
    }

    /**
     * True from the cellular onAvailable until its onLost. It says nothing about Wi-Fi.
     */
    public static boolean is4GAvailable() {
        return mNetwork != null;
    }


    /**
     * Cellular-only GET. Without a cellular network, the failure is reported at once on the
     * calling thread rather than posted to the main thread like the other outcomes.
     */
    public static void requestGet(String urlPath, Object param, RequestCallback callback) {
        if (!is4GAvailable()) {
            if (callback != null) {
                callback.onFailed(new IllegalStateException("4g is not available"));
            }
            return;
        }
        requestGet(mNetwork, urlPath, param, callback);
    }

    /**
     * The same GET over the given network, or over the default one when network is null (as
     * HttpUtil sends it).
     */
    public static void requestGet(Network network, String urlPath, Object param, RequestCallback callback) {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            BufferedReader reader = null;
            try {
                // The query comes from param's public fields (getFields, inherited ones included,
                // in no guaranteed order). For example, ssid = "a b" and mac = "x" give
                // "?ssid=a+b&mac=x&", with the trailing & kept. A null param leaves a bare "?",
                // and a null field value is sent as the text "null".
                StringBuilder paramBuilder = new StringBuilder();
                paramBuilder.append("?");
                if (param != null) {
                    Class<?> paramClazz = param.getClass();
                    Field[] fields = paramClazz.getFields();
                    for(Field field : fields){
                        //这里用到反射里field.get()方法获取变量的值
                        try {
                            paramBuilder.append(field.getName()).append("=")
                                    .append(URLEncoder.encode(String.valueOf(field.get(param)), "UTF-8")).append("&");
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }

                String url = urlPath + paramBuilder.toString();
                Timber.e("url = %s", url);
                java.net.URL requestUrl = new java.net.URL(url);
                // Opening through a network binds the socket to it (cellular) instead of the default.
                java.net.URLConnection connection = network != null ? network.openConnection(requestUrl) : requestUrl.openConnection();
                // HttpURLConnection throws an IOException from getInputStream for error statuses
                // (400 and above), so those reach onFailed below.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder outputStr = new StringBuilder();
                String output;
                // readLine drops line breaks, so a multi-line body arrives joined into one line.
                // JSON still parses that way.
                while ((output = reader.readLine()) != null) {
                    outputStr.append(output);
                }
                if(callback != null) {
                    // outputStr is built and not changed after this point, so the main-thread task
                    // reads its final text.
                    ArchTaskExecutor.getMainThreadExecutor().execute(() -> callback.onSuccess(outputStr.toString()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                    if(callback != null) {
                        callback.onFailed(e);
                    }
                });
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Cellular-only POST with param as the JSON body. Like the GET, it fails at once on the
     * caller's thread when there is no cellular network. Unlike the GET, it has no overload that
     * takes another Network.
     */
    public static void requestPost(String urlPath, String param, RequestCallback callback) {
        if (!is4GAvailable()) {
            if (callback != null) {
                callback.onFailed(new IllegalStateException("4g is not available"));
            }
            return;
        }
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            HttpURLConnection httpURLConnection = null;
            OutputStream out = null;
            BufferedReader reader = null;
            try {
                java.net.URL requestUrl = new java.net.URL(urlPath);
                // mNetwork is read again here on the IO thread. If cellular was lost after the
                // check above, the resulting NullPointerException falls into the catch below and
                // reaches onFailed.
                httpURLConnection = (HttpURLConnection) mNetwork.openConnection(requestUrl);
                httpURLConnection.setRequestMethod("POST"); // 设置请求方式
                httpURLConnection.setRequestProperty("Connection", "keep-Alive");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                // The method, headers and doOutput must be set before the connection opens.
                // Setting them after connect() throws IllegalStateException.
                httpURLConnection.connect();
                out = httpURLConnection.getOutputStream();            // 向服务器写
                // getBytes uses the platform default charset, which is UTF-8 on Android. A null
                // param throws here and is reported through onFailed.
                out.write(param.getBytes());    // 写入请求的字符串
                out.flush();
                reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
                StringBuilder outputStr = new StringBuilder();
                String output;
                while ((output = reader.readLine()) != null) {
                    outputStr.append(output);
                }
                if(callback != null) {
                    ArchTaskExecutor.getMainThreadExecutor().execute(() -> callback.onSuccess(outputStr.toString()));
                }
            } catch( Exception e ) {
                e.printStackTrace();
                ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                    if(callback != null) {
                        callback.onFailed(e);
                    }
                });
            } finally {
                try {
                    if ( reader != null ) {
                        reader.close();
                    }
                    if ( out != null ) {
                        out.close();
                    }
                    if ( httpURLConnection != null ) {
                        httpURLConnection.disconnect();
                    }
                } catch( Exception ex ) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Success and failure handling of the typed requests. On success the body is parsed into
     * clazz; an empty body parses to null. Any failure, whatever its cause (a body that is not
     * JSON too), becomes a new bean with ret -1 and the network_timeout text. That needs a public
     * no-arg constructor in clazz, or the callback is never called.
     */
    public static <T extends BasePageBean> RequestCallback toRequestCallback(Class<T> clazz, Callback<T> callback) {
        return new RequestCallback() {
            @Override
            public void onSuccess(String body) {
                if(callback != null) {
                    T bean;
                    try {
                        bean = new Gson().fromJson(body, clazz);
                    } catch (JsonParseException e) {
                        // Calls this object's own onFailed, so a malformed body reaches the caller
                        // as the same ret -1 bean as a network error, still on the main thread.
                        onFailed(e);
                        return;
                    }
                    callback.onCallback(bean);
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(callback != null) {
                    try {
                        T bean = clazz.newInstance();
                        bean.ret = -1;
                        bean.message = AppGlobals.getApplication().getString(R.string.network_timeout);
                        callback.onCallback(bean);
                    } catch (IllegalAccessException | InstantiationException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * When there is no cellular network, the ret -1 bean reaches callback synchronously, before
     * this method returns. That path goes through the untyped requestGet and then onFailed.
     */
    public static <T extends BasePageBean> void requestGet(String urlPath, Object param, Class<T> clazz, Callback<T> callback) {
        requestGet(urlPath, param, toRequestCallback(clazz, callback));
    }

    public static <T extends BasePageBean> void requestPost(String path, String param, Class<T> clazz, Callback<T> callback) {
        requestPost(path, param, toRequestCallback(clazz, callback));
    }

    /**
     * 获取免费权限
     */
    public static void getLicense(String ssid, String mac, String packageName, Callback<LicenseBean> callback) {
        // The three values become query parameters named after GetLicenseParam's public fields.
        // The reply is parsed into LicenseBean, and the request goes only over cellular.
        GetLicenseParam param = new GetLicenseParam();
        param.ssid = ssid;
        param.mac = mac;
        param.packageName = packageName;
        NetWorkClient4G.requestGet(URL.URL_GET_LICENSE, param, LicenseBean.class, callback);
    }

    /**
     * 上传设备信息
     * @param deviceInfo 设备信息
     * @param callback 回调
     */
    public static void uploadDeviceInfo(String deviceInfo, Callback<BasePageBean> callback) {
        BindDeviceInfoParam param = new BindDeviceInfoParam();
        // Token and uid fall back to "" when their keys were never stored, so the request still
        // goes out with empty values instead of failing.
        param.access_token = SpUtils.getString(Constant.SpKey.KEY_TOKEN, "");
        param.deviceInfo = deviceInfo;
        // A fixed package string, whereas RequestMethods sends the running app's getPackageName().
        param.packageName = "com.eltemex.aCamdots";
        param.uid = SpUtils.getString(Constant.SpKey.KEY_UID, "");
        // Serialized with Gson into the JSON body and POSTed over cellular. The reply is parsed as
        // a plain BasePageBean.
        NetWorkClient4G.requestPost(URL.URL_POST_UPLOAD_DEVICE_INFO, new Gson().toJson(param), BasePageBean.class, callback);
    }

}
