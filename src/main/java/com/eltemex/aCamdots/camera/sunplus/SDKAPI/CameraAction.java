/*
 * Wraps the control client of one connected camera, passing each call straight through and
 * returning its result.
 */
package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import com.evsalor.control.customer.ICatchCameraControl;

/**
 * Mode changes, recording and capture on one camera.
 */
public class CameraAction {
    private final ICatchCameraControl control;

    public CameraAction(ICatchCameraControl control) {
        this.control = control;
    }

    /**
     * The same value CameraState reads to tell recording (17) from time-lapse (8, 7).
     */
    public int getCurrentCameraMode() {
        return control.getCurrentCameraMode();
    }

    /** 1 still preview, 2 video preview. */
    public boolean changePreviewMode(int previewMode) {
        return control.changePreviewMode(previewMode);
    }

    public boolean startMovieRecord() {
        return control.startMovieRecord();
    }

    /**
     * Stops with the control client's stopMovieRecord, the counterpart of startMovieRecord above.
     */
    public boolean stopVideoCapture() {
        return control.stopMovieRecord();
    }

    public boolean capturePhoto() {
        return control.capturePhoto();
    }
}
