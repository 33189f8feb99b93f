/*
 * Holds the token, device info string, package name and uid for one device-info binding request.
 */
package com.eltemex.aCamdots.data.bean.param;

public class BindDeviceInfoParam {
    public String access_token;
    public String deviceInfo;
    public String packageName;
    public String uid;
}
