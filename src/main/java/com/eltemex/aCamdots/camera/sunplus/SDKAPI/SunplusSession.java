/*
 * Wraps one ICatchCameraSession: prepare opens it to an IP, destroy closes it, and getSession
 * exposes the same object throughout.
 */
package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import com.evsalor.reliant.customer.ICatchCameraSession;

/**
 * The SDK control session with one camera (control, properties, files).
 */
public class SunplusSession {
    /**
     * Created once per wrapper and reused across reconnects.
     */
    private final ICatchCameraSession session = new ICatchCameraSession();

    public boolean prepareSession(String ip) {
        return session.prepareSession(ip);
    }

    public boolean destroySession() {
        return session.destroySession();
    }

    public ICatchCameraSession getSession() {
        return session;
    }
}
