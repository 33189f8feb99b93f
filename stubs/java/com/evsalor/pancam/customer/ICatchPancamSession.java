// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.pancam.customer;

import com.evsalor.reliant.customer.ICatchCameraSession;

/**
 * Media session with the simulated camera: its live preview and its file playback.
 */
public class ICatchPancamSession {
    private final ICatchIPancamPreview preview = new ICatchIPancamPreview();
    private final ICatchIPancamVideoPlayback videoPlayback = new ICatchIPancamVideoPlayback();

    /** The simulated camera answers at any address while a card folder is given. */
    public boolean prepareSession(String ip) {
        return ICatchCameraSession.getCameraFolder() != null;
    }

    /** Ends the preview and any playback. */
    public boolean destroySession() {
        preview.stop();
        videoPlayback.stop();
        return true;
    }

    public ICatchIPancamPreview getPreview() {
        return preview;
    }

    public ICatchIPancamVideoPlayback getVideoPlayback() {
        return videoPlayback;
    }
}
