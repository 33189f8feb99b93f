/*
 * Server endpoint strings. NetWorkClient4G sends the license GET and the device-info POST to the
 * last two, both over cellular.
 */
package com.eltemex.aCamdots.net;

public class URL {
    public final static String BASE_URL = "https://api.camera-service.example:8443";
    public final static String BASE_URL443 = "https://api.camera-service.example:443";
    public final static String URL_GET_LICENSE = "https://api.camera-service.example:8443/rest/camera/authorize2";
    public final static String URL_POST_UPLOAD_DEVICE_INFO = "https://api.camera-service.example:443/user/bindDeviceInfo";
}
