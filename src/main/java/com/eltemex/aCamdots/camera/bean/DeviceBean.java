/*
 * Holds a device's name, integer icon, optional mode string and MAC, plus a selection flag that
 * starts false. Neither constructor sets mac, so it stays null until setMac is called.
 */
package com.eltemex.aCamdots.camera.bean;

public class DeviceBean {

    public String name;
    public String deivceMode;
    public int icon;
    public String mac;

    public DeviceBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public DeviceBean(String name, String deivceMode, int icon) {
        this.name = name;
        this.deivceMode = deivceMode;
        this.icon = icon;
    }

    /**
     * Only setSelected changes this flag; both constructors leave it false.
     */
    private boolean isSelected =  false;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

}
