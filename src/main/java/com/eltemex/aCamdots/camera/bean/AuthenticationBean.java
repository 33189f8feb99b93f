/*
 * Holds a Wi-Fi network's SSID, BSSID and integer status. toString prints only BSSID and STATUS,
 * leaving SSID out.
 */
package com.eltemex.aCamdots.camera.bean;

public class AuthenticationBean {
    public String SSID;
    public String BSSID;
    public int STATUS;

    public AuthenticationBean() {
    }

    public AuthenticationBean(String strSSID,String strBSSID, int nSTATUS) {
        SSID = strSSID;
        BSSID = strBSSID;
        STATUS = nSTATUS;

    }

    @Override
    public String toString() {
        return "AuthenticationBean{" +
                "BSSID='" + BSSID + '\'' +
                ", STATUS=" + STATUS +
                '}';
    }
}
