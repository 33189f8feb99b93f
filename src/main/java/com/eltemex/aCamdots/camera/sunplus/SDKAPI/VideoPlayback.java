package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;

/**
 * File playback of the current camera.
 */
public class VideoPlayback {
    private static final VideoPlayback INSTANCE = new VideoPlayback();

    public static VideoPlayback getInstance() {
        return INSTANCE;
    }

    /** Starts the freshly connected camera with no playback running. */
    public void initVideoPlayback() {
        ICatchCameraManager.getInstance().getCurCamera().getPanoramaVideoPlayback().stop();
    }
}
