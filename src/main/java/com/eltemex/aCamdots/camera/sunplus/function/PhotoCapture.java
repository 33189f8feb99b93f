package com.eltemex.aCamdots.camera.sunplus.function;

import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes one photo with the current camera: the stop-preview listeners run first (on the calling
 * thread), then the camera captures; onCompleted is called on the main thread when the photo was
 * taken.
 */
public class PhotoCapture {
    private final List<OnStopPreviewListener> stopPreviewListeners = new ArrayList<>();
    private OnCaptureListener captureListener;

    public void addOnStopPreviewListener(OnStopPreviewListener listener) {
        stopPreviewListeners.add(listener);
    }

    public void setOnCaptureListener(OnCaptureListener listener) {
        captureListener = listener;
    }

    /** Blocks until the camera has answered; call it off the main thread. */
    public void startCapture() {
        for (OnStopPreviewListener l : stopPreviewListeners) {
            l.onStop();
        }
        boolean taken = ICatchCameraManager.getInstance().getCurCamera().getCameraAction().capturePhoto();
        if (taken && captureListener != null) {
            ArchTaskExecutor.getMainThreadExecutor().execute(captureListener::onCompleted);
        }
    }

    public interface OnStopPreviewListener {
        void onStop();
    }

    public interface OnCaptureListener {
        void onCompleted();
    }
}
