package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

public class AhdStatusBean {
    /**
     * Cmd : 2016
     * RetStaus : 1
     * AHDStatus : 0          录像器（ahd机器需要独有的这个命令，image status,video type,sd capacity也是如此.否则这个结构体是image status）
     * // AHDStatus为0:无视频输入 , AHDStatus为1:有视频输入
     */
    public int AHDStatus;

    /**
     * Defaults to 0, so an absent field reads as no video input.
     */
    public AhdStatusBean() {
        AHDStatus = 0;
    }
}
