// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.control.customer;

import android.graphics.Bitmap;

import com.evsalor.control.customer.type.ICatchCamEvent;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.reliant.customer.ICatchCameraSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Mode, recording, capture, card space and events of the simulated camera.
 * Modes: 3 still preview, 42 video preview, 17 video recording. Events it raises (id, value):
 * 6 capture started, 10 file added, 5 capture completed, 9 recording on, 8 recording off;
 * custom events carry a property code (14081 card inserted 1 / removed 0).
 */
public class ICatchCameraControl {
    /** Assumed sizes for the free-space estimates: 512 KB a photo, 1 MB a second of video. */
    private static final long PHOTO_BYTES = 512 * 1024;
    private static final long VIDEO_BYTES_PER_SECOND = 1024 * 1024;

    private static int mode = 42;
    private static long recordStart;
    private static final Map<Integer, List<ICatchCameraListener>> LISTENERS = new HashMap<>();
    private static final Map<Integer, List<ICatchCameraListener>> CUSTOM_LISTENERS = new HashMap<>();

    public List<Integer> getSupportedModes() {
        return Arrays.asList(3, 17, 42);
    }

    public int getCurrentCameraMode() {
        synchronized (ICatchCameraControl.class) {
            return mode;
        }
    }

    /** 1 still, 2 video. Still is refused while recording; time-lapse modes are not supported. */
    public boolean changePreviewMode(int previewMode) {
        synchronized (ICatchCameraControl.class) {
            if (previewMode == 1 && mode != 17) {
                mode = 3;
                return true;
            }
            if (previewMode == 2) {
                mode = mode == 17 ? 17 : 42;
                return true;
            }
            return false;
        }
    }

    public boolean startMovieRecord() {
        synchronized (ICatchCameraControl.class) {
            if (mode != 42 || getRemainRecordingTime() <= 0) {
                return false;
            }
            mode = 17;
            recordStart = System.currentTimeMillis();
        }
        raiseEvent(9, 0);
        return true;
    }

    public boolean stopMovieRecord() {
        synchronized (ICatchCameraControl.class) {
            if (mode != 17) {
                return false;
            }
            mode = 42;
        }
        raiseEvent(8, 0);
        return true;
    }

    public boolean isMovieRecording() {
        return getCurrentCameraMode() == 17;
    }

    /** Seconds since recording started; 0 when not recording. */
    public int getVideoRecordingTime() {
        synchronized (ICatchCameraControl.class) {
            return mode == 17 ? (int) ((System.currentTimeMillis() - recordStart) / 1000) : 0;
        }
    }

    /** In still mode: writes a photo of the current view into the card folder. */
    public boolean capturePhoto() {
        return getCurrentCameraMode() == 3 && writePhoto();
    }

    /** While recording: the same, without leaving video mode. */
    public boolean snapshotWhileRecording() {
        return isMovieRecording() && writePhoto();
    }

    private boolean writePhoto() {
        if (getFreeSpaceInImages() < 1) {
            return false;
        }
        raiseEvent(6, 0);
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".JPG";
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        ICatchIPancamPreview.paintFrame(bitmap, System.currentTimeMillis() / 66, name);
        try (FileOutputStream out = new FileOutputStream(new File(ICatchCameraSession.getCameraFolder(), name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
        raiseEvent(10, 0);
        raiseEvent(5, 0);
        return true;
    }

    public boolean isSDCardExist() {
        return ICatchCameraSession.isSdCardPresent();
    }

    private static long freeBytes() {
        return ICatchCameraSession.isSdCardPresent() ? ICatchCameraSession.getCameraFolder().getUsableSpace() : 0;
    }

    public int getFreeSpaceInImages() {
        return (int) Math.min(Integer.MAX_VALUE, freeBytes() / PHOTO_BYTES);
    }

    /** In seconds. */
    public int getRemainRecordingTime() {
        return (int) Math.min(Integer.MAX_VALUE, freeBytes() / VIDEO_BYTES_PER_SECOND);
    }

    public void addEventListener(int eventId, ICatchCameraListener listener) {
        add(LISTENERS, eventId, listener);
    }

    public void delEventListener(int eventId, ICatchCameraListener listener) {
        remove(LISTENERS, eventId, listener);
    }

    public void addCustomEventListener(int propertyCode, ICatchCameraListener listener) {
        add(CUSTOM_LISTENERS, propertyCode, listener);
    }

    public void delCustomEventListener(int propertyCode, ICatchCameraListener listener) {
        remove(CUSTOM_LISTENERS, propertyCode, listener);
    }

    public static void raiseEvent(int eventId, int value) {
        dispatch(LISTENERS, eventId, new ICatchCamEvent(eventId, value, 0, 0));
    }

    public static void raiseCustomEvent(int propertyCode, int value) {
        dispatch(CUSTOM_LISTENERS, propertyCode, new ICatchCamEvent(propertyCode, value, 0, 0));
    }

    public static void add(Map<Integer, List<ICatchCameraListener>> map, int id, ICatchCameraListener l) {
        synchronized (map) {
            List<ICatchCameraListener> list = map.get(id);
            if (list == null) {
                map.put(id, list = new ArrayList<>());
            }
            list.add(l);
        }
    }

    public static void remove(Map<Integer, List<ICatchCameraListener>> map, int id, ICatchCameraListener l) {
        synchronized (map) {
            List<ICatchCameraListener> list = map.get(id);
            if (list != null) {
                list.remove(l);
            }
        }
    }

    public static void dispatch(Map<Integer, List<ICatchCameraListener>> map, int id, ICatchCamEvent event) {
        List<ICatchCameraListener> copy;
        synchronized (map) {
            List<ICatchCameraListener> list = map.get(id);
            copy = list == null ? new ArrayList<ICatchCameraListener>() : new ArrayList<>(list);
        }
        for (ICatchCameraListener l : copy) {
            l.eventNotify(event);
        }
    }
}
