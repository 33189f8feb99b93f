package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import com.evsalor.pancam.customer.ICatchPancamSession;

/**
 * The SDK media session with one camera (live preview, file playback).
 */
public class PanoramaSession {
    private final ICatchPancamSession session = new ICatchPancamSession();

    public boolean prepareSession(String ip) {
        return session.prepareSession(ip);
    }

    public boolean destroySession() {
        return session.destroySession();
    }

    public ICatchPancamSession getSession() {
        return session;
    }
}
