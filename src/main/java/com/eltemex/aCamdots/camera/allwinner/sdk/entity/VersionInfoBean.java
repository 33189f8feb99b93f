/*
 * Reply model for version information; Version and Sysinfo start as empty strings, while the other
 * fields stay null until a reply sets them.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

/**
 * 获取版本信息
 */
public class VersionInfoBean {


    /**
     * Version :
     * Sysinfo :
     * product :
     * mac :
     * String :
     * sp :
     */
    public String Version;
    public String Sysinfo;
    public String product;
    public String mac;
    public String String;
    public String sp;
    public VersionInfoBean() {
        Version = "";
        Sysinfo = "";
    }

}
