package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.pancam.customer.ICatchPancamConfig;
import com.evsalor.reliant.customer.ICatchCameraProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Properties, card state and Wi-Fi settings of one camera.
 */
public class CameraProperties {
    /** PTP DateTime, "yyyyMMdd'T'HHmmss". */
    private static final int DATE_TIME = 20497;
    private static final int TIME_ZONE = 55358;
    /** PTP BurstNumber; on dual-lens cameras it also reports which camera is shown (the pip). */
    private static final int BURST_NUMBER = 20504;

    private final ICatchCameraProperty property;
    private final ICatchCameraControl control;

    public CameraProperties(ICatchCameraProperty property, ICatchCameraControl control) {
        this.property = property;
        this.control = control;
    }

    /** The properties of the current camera. */
    public static CameraProperties getInstance() {
        return ICatchCameraManager.getInstance().getCurCamera().getCameraProperties();
    }

    public boolean hasFuction(int code) {
        return property.isSupportedProperty(code);
    }

    public boolean cameraModeSupport(int mode) {
        return control.getSupportedModes().contains(mode);
    }

    public int getCurrentPropertyValue(int code) {
        return property.getCurrentPropertyValue(code);
    }

    public String getCurrentStringPropertyValue(int code) {
        return property.getCurrentStringPropertyValue(code);
    }

    public List<Integer> getSupportedPropertyValues(int code) {
        return property.getSupportedPropertyValues(code);
    }

    public List<String> getSupportedStringPropertyValues(int code) {
        return property.getSupportedStringPropertyValues(code);
    }

    public boolean setPropertyValue(int code, int value) {
        return property.setPropertyValue(code, value);
    }

    public boolean setStringPropertyValue(int code, String value) {
        return property.setStringPropertyValue(code, value);
    }

    /** Sets the camera clock to the phone's local time. */
    public boolean setCameraDate() {
        return property.setStringPropertyValue(DATE_TIME, new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date()));
    }

    /** Sets the camera's time zone to the phone's, as an offset such as "GMT+08:00". */
    public boolean setCameraDateTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        int minutes = tz.getOffset(System.currentTimeMillis()) / 60000;
        return property.setStringPropertyValue(TIME_ZONE, String.format(Locale.US, "GMT%s%02d:%02d",
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
    }

    /** In ms: how long the preview buffers before its first frame. */
    public int getPreviewCacheTime() {
        return ICatchPancamConfig.getInstance().getPreviewCacheTime();
    }

    /** Seconds the current recording has run; 0 when not recording. */
    public int getVideoRecordingTime() {
        return control.getVideoRecordingTime();
    }

    public int getCurrentBurstNum() {
        return property.getCurrentPropertyValue(BURST_NUMBER);
    }

    /** Shows camera pip (0 front, 1 rear); read back with getCurrentBurstNum. */
    public boolean switchPip(int pip) {
        return property.setPropertyValue(BURST_NUMBER, pip);
    }

    public boolean isSDCardExist() {
        return control.isSDCardExist();
    }

    public int getRemainImageNum() {
        return control.getFreeSpaceInImages();
    }

    /** In seconds. */
    public int getRecordingRemainTime() {
        return control.getRemainRecordingTime();
    }

    /** e.g. "MJPG?W=640&H=360&BR=4000000&FPS=15&". */
    public String getCurrentStreamInfo() {
        return property.getCurrentStreamingInfo();
    }

    public String getCameraPassword() {
        return property.getWifiPassword();
    }

    /** Takes effect when 55235 is then set to 1 (the camera restarts its Wi-Fi). */
    public boolean setCameraPassword(String password) {
        return property.setWifiPassword(password);
    }

    public boolean setCameraSsid(String ssid) {
        return property.setWifiSsid(ssid);
    }
}
