/*
 * Pairs a device information string with an integer status, both public and mutable. toString
 * prints both fields.
 */
package com.eltemex.aCamdots.camera.bean;

public class DeviceInfoBean {

    public String deviceInfo;
    public int status;

    public DeviceInfoBean() {
    }

    public DeviceInfoBean(String deviceInfo, int status) {
        this.deviceInfo = deviceInfo;
        this.status = status;
    }

    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "deviceInfo='" + deviceInfo + '\'' +
                ", status=" + status +
                '}';
    }
}
