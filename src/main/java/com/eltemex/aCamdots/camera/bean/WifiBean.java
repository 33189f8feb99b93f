/*
 * Describes a Wi-Fi network with SSID, BSSID, product, network id, encryption and password fields.
 * toString omits encrypt and pwd and ends with a newline.
 */
package com.eltemex.aCamdots.camera.bean;

public class WifiBean {
    public String SSID;
    public String BSSID;
    public int product;
    /**
     * Starts at -1 until a network id is assigned.
     */
    public int netId = -1;
    public String encrypt;
    public String pwd;

    public WifiBean() {
    }

    @Override
    public String toString() {
        return "WifiBean{" +
                "SSID='" + SSID + '\'' +
                ", BSSID='" + BSSID + '\'' +
                ",PRODUCT=" + product +
                ", netId=" + netId +
                '}' + "\n";
    }
}
