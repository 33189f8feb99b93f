// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.reliant.customer;

import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

import java.io.File;

/**
 * Session with the simulated camera. The camera answers only while a run names its card folder,
 * through the system property {@value #FOLDER_PROPERTY} or {@link #setCameraFolder(String)}; the
 * card counts as inserted while that path is a directory, and its files are the camera's files.
 */
public class ICatchCameraSession {
    public static final String FOLDER_PROPERTY = "evsalor.camera.folder";
    private static volatile String folder = System.getProperty(FOLDER_PROPERTY);

    private boolean prepared;
    private final ICatchCameraControl control = new ICatchCameraControl();
    private final ICatchCameraProperty property = new ICatchCameraProperty();
    private final ICatchCameraPlayback playback = new ICatchCameraPlayback();

    /**
     * Gives (or, with null, takes away) the simulated camera and its card. A change of card
     * presence is reported as custom event 14081 (value 1 inserted, 0 removed).
     */
    public static void setCameraFolder(String path) {
        boolean had = isSdCardPresent();
        folder = path;
        if (had != isSdCardPresent()) {
            ICatchCameraControl.raiseCustomEvent(14081, had ? 0 : 1);
        }
    }

    /** The card folder, or null when the run gives none (then no camera answers). */
    public static File getCameraFolder() {
        String f = folder;
        return f == null || f.isEmpty() ? null : new File(f);
    }

    public static boolean isSdCardPresent() {
        File f = getCameraFolder();
        return f != null && f.isDirectory();
    }

    /** The simulated camera answers at any address, so ip is not used. */
    public boolean prepareSession(String ip) {
        prepared = getCameraFolder() != null;
        return prepared;
    }

    public boolean checkConnection() {
        return prepared && getCameraFolder() != null;
    }

    public boolean destroySession() {
        boolean was = prepared;
        prepared = false;
        return was;
    }

    private void check() throws IchInvalidSessionException {
        if (!prepared) {
            throw new IchInvalidSessionException("session not prepared");
        }
    }

    public ICatchCameraControl getControlClient() throws IchInvalidSessionException {
        check();
        return control;
    }

    public ICatchCameraProperty getPropertyClient() throws IchInvalidSessionException {
        check();
        return property;
    }

    public ICatchCameraPlayback getPlaybackClient() throws IchInvalidSessionException {
        check();
        return playback;
    }
}
