/*
 * Ties one camera's address to its two SDK sessions. connect opens the control session and,
 * optionally, the media session, then builds the CameraProperties, CameraAction and CameraState
 * wrappers from the control session's clients. disconnect closes both sessions, and the getters
 * hand out the wrappers and sessions to the rest of the camera code.
 */
package com.eltemex.aCamdots.camera.sunplus.MyCamera;

import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraAction;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraState;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.PanoramaSession;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.SunplusSession;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.pancam.customer.ICatchIPancamVideoPlayback;
import com.evsalor.reliant.customer.ICatchCameraSession;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * One camera reached over Wi-Fi: its SDK sessions and the wrappers built on them at connect.
 */
public class MyCamera {
    private final String ip;
    /**
     * Both sessions are created once with the camera and reused by every connect and disconnect.
     */
    private final SunplusSession sdkSession = new SunplusSession();
    private final PanoramaSession panoramaSession = new PanoramaSession();
    /**
     * Null until the first successful connect, then replaced by each later one.
     */
    private CameraProperties cameraProperties;
    private CameraAction cameraAction;
    private CameraState cameraState;
    /** 1 while the preview shows video time-lapse, 0 for still time-lapse. */
    public int timeLapsePreviewMode;

    public MyCamera(String ip) {
        this.ip = ip;
    }

    /** Opens the control session and, with withMedia, the preview/playback session too. */
    public boolean connect(boolean withMedia) {
        if (!sdkSession.prepareSession(ip)) {
            return false;
        }
        // If the media session fails, the control session opened above is closed again, so a
        // failed call does not leave only the control session open.
        if (withMedia && !panoramaSession.prepareSession(ip)) {
            sdkSession.destroySession();
            return false;
        }
        try {
            ICatchCameraSession session = sdkSession.getSession();
            ICatchCameraControl control = session.getControlClient();
            // Properties get both the property client and the control client; action and state use
            // the control client alone.
            cameraProperties = new CameraProperties(session.getPropertyClient(), control);
            cameraAction = new CameraAction(control);
            cameraState = new CameraState(control);
        } catch (IchInvalidSessionException e) {
            return false;
        }
        return true;
    }

    public boolean disconnect() {
        // The media session is closed first; the result reports only the control session's close.
        panoramaSession.destroySession();
        return sdkSession.destroySession();
    }

    public boolean isConnected() {
        return sdkSession.getSession().checkConnection();
    }

    public CameraProperties getCameraProperties() {
        return cameraProperties;
    }

    public CameraAction getCameraAction() {
        return cameraAction;
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    public SunplusSession getSDKsession() {
        return sdkSession;
    }

    public PanoramaSession getPanoramaSession() {
        return panoramaSession;
    }

    public ICatchIPancamVideoPlayback getPanoramaVideoPlayback() {
        return panoramaSession.getSession().getVideoPlayback();
    }
}
