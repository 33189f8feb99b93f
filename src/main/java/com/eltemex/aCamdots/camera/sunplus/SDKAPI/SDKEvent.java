/*
 * Turns camera SDK callbacks into Handler messages for one screen. The constructor builds three
 * listeners bound to the handler. The add and del methods register these same listener objects,
 * either with the current camera's control client (camera and custom events) or with its media
 * session's video playback (panorama events), so each del call passes the object its add call
 * registered.
 */
package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import android.os.Handler;

import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.MyCamera;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.control.customer.ICatchCameraListener;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * Forwards the current camera's events to a Handler as messages.
 * Camera events 5..17 keep their id as what (arg1, arg2 = the event's int values).
 * Custom events: 20481 battery level as 4; 14081 card state as 20 (inserted) or 19 (removed).
 * Playback events: 67 position as 23 (obj = Double seconds), 69 first frame as 1537, 71 cache
 * progress as 3, 72 stream closed as 4, 78 stopped as 24.
 */
public class SDKEvent {
    /**
     * The camera events registered and removed as a group; each is forwarded with its own id as
     * the message's what.
     */
    private static final int[] CAMERA_EVENTS = {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

    private final ICatchCameraListener cameraListener;
    private final ICatchCameraListener customListener;
    private final ICatchCameraListener panoramaListener;

    public SDKEvent(Handler handler) {
        // e.g. event 17 with values 3 and 0 becomes a message with what 17, arg1 3, arg2 0.
        cameraListener = e -> handler.obtainMessage(e.getEventID(), e.getIntValue1(), e.getIntValue2()).sendToTarget();
        customListener = e -> {
            // Event 14081 maps to 20 when its first value is 1 and to 19 otherwise; every other
            // custom event becomes 4, e.g. 20481 with value 80 gives what 4, arg1 80. What 4 is
            // also sent for panorama event 72, but there with no arguments.
            int what = e.getEventID() == 14081 ? (e.getIntValue1() == 1 ? 20 : 19) : 4;
            handler.obtainMessage(what, e.getIntValue1(), 0).sendToTarget();
        };
        panoramaListener = e -> {
            switch (e.getEventID()) {
                case 67:
                    // Position is a double, so it travels as a Double in obj rather than in the
                    // int args.
                    handler.obtainMessage(23, Double.valueOf(e.getDoubleValue1())).sendToTarget();
                    break;
                case 69:
                    handler.obtainMessage(1537, e.getIntValue1(), 0).sendToTarget();
                    break;
                case 71:
                    handler.obtainMessage(3, e.getIntValue1(), e.getIntValue2()).sendToTarget();
                    break;
                case 72:
                    handler.sendEmptyMessage(4);
                    break;
                case 78:
                    handler.sendEmptyMessage(24);
                    break;
            }
        };
    }

    /**
     * Looked up on every call; null when the control session is invalid, and the callers then do
     * nothing.
     */
    private static ICatchCameraControl control() {
        MyCamera camera = ICatchCameraManager.getInstance().getCurCamera();
        try {
            return camera.getSDKsession().getSession().getControlClient();
        } catch (IchInvalidSessionException e) {
            return null;
        }
    }

    public void addEventListener() {
        ICatchCameraControl control = control();
        if (control == null) {
            return;
        }
        for (int id : CAMERA_EVENTS) {
            control.addEventListener(id, cameraListener);
        }
    }

    public void delEventListener() {
        ICatchCameraControl control = control();
        if (control == null) {
            return;
        }
        for (int id : CAMERA_EVENTS) {
            control.delEventListener(id, cameraListener);
        }
    }

    public void addCustomizeEvent(int propertyCode) {
        ICatchCameraControl control = control();
        if (control != null) {
            control.addCustomEventListener(propertyCode, customListener);
        }
    }

    public void delCustomizeEventListener(int propertyCode) {
        ICatchCameraControl control = control();
        if (control != null) {
            control.delCustomEventListener(propertyCode, customListener);
        }
    }

    /**
     * Panorama events go to the media session's video playback, not to the control client, and are
     * added one id at a time.
     */
    public void addPanoramaEventListener(int eventId) {
        ICatchCameraManager.getInstance().getCurCamera().getPanoramaVideoPlayback().addEventListener(eventId, panoramaListener);
    }

    public void removePanoramaEventListener(int eventId) {
        ICatchCameraManager.getInstance().getCurCamera().getPanoramaVideoPlayback().delEventListener(eventId, panoramaListener);
    }
}
