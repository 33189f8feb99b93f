package com.eltemex.aCamdots.camera.bean;

/**
 * Result of a camera search passed to CameraFactory's callback: -1 unauthorized, 0 none found,
 * otherwise the detected chipset code.
 */
public class CameraFactoryRtnMsg {
    public int ret;

    public CameraFactoryRtnMsg(int ret) {
        this.ret = ret;
    }
}
