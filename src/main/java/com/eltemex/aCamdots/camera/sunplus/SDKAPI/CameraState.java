package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import com.evsalor.control.customer.ICatchCameraControl;

/**
 * What the camera is doing, from its current mode: 17 recording, 8 video time-lapse running,
 * 7 still time-lapse running.
 */
public class CameraState {
    private final ICatchCameraControl control;

    public CameraState(ICatchCameraControl control) {
        this.control = control;
    }

    public boolean isMovieRecording() {
        return control.getCurrentCameraMode() == 17;
    }

    public boolean isTimeLapseVideoOn() {
        return control.getCurrentCameraMode() == 8;
    }

    public boolean isTimeLapseStillOn() {
        return control.getCurrentCameraMode() == 7;
    }
}
