package com.eltemex.aCamdots.data.bean;

public class DeviceSettingBean {
    public String name;
    /** Drawable resource id. */
    public int icon;
}
