package com.eltemex.aCamdots.camera.allwinner.sdk.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The two OkHttp clients used for camera commands. Both are created on first use and shared.
 */
public final class OkhttpProvider {
    private static OkHttpClient sCmdClient;
    private static OkHttpClient sLongTimeoutClient;

    private OkhttpProvider() {
    }

    /**
     * Short timeouts: a camera that does not answer within seconds is treated as absent.
     */
    public static synchronized OkHttpClient getCmdOkhttpClient() {
        if (sCmdClient == null) {
            sCmdClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sCmdClient;
    }

    /**
     * For commands the camera takes long to answer, such as formatting the SD card.
     */
    public static synchronized OkHttpClient getLongTimeoutOkhttpClient() {
        if (sLongTimeoutClient == null) {
            sLongTimeoutClient = getCmdOkhttpClient().newBuilder()
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .build();
        }
        return sLongTimeoutClient;
    }

    /**
     * Blocking GET with the command client: the body of a 2xx reply, or null.
     */
    public static String getBody(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = getCmdOkhttpClient().newCall(request).execute()) {
                return response.isSuccessful() ? response.body().string() : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
