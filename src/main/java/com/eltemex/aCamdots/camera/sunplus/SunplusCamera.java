/*
 * Opens a session with the current camera and exposes its settings as property wrappers.
 * prepareSession reuses an already connected camera, or builds one from the phone's current Wi-Fi
 * SSID and the camera IP and connects it. On a new connection it syncs date and time zone when
 * supported, reads a semicolon-separated device info string, rejects cameras whose brand field
 * doesn't match the stored brand, saves firmware and Wi-Fi details, and uploads the info in the
 * background. It then sets up playback and the static lookup tables before building the wrappers
 * that the getters return. The getters return null until a new connection has gone through
 * initProperty.
 */
package com.eltemex.aCamdots.camera.sunplus;

import android.text.TextUtils;

import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.product.ISunplusCamera;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.MyCamera;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.SunplusSession;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.VideoPlayback;
import com.eltemex.aCamdots.camera.sunplus.bean.PropertyTypeInteger;
import com.eltemex.aCamdots.camera.sunplus.bean.PropertyTypeString;
import com.eltemex.aCamdots.camera.sunplus.bean.StreamResolution;
import com.eltemex.aCamdots.camera.sunplus.bean.SunplusMinuteFile;
import com.eltemex.aCamdots.camera.sunplus.bean.TimeLapseDuration;
import com.eltemex.aCamdots.camera.sunplus.bean.TimeLapseInterval;
import com.eltemex.aCamdots.camera.sunplus.hash.PropertyHashMapStatic;
import com.eltemex.aCamdots.camera.sunplus.hash.VideoSizeStaticHashMap;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.service.DeviceInfoClient;
import com.eltemex.aCamdots.util.UIUtils;
import com.ligo.libcommon.global.AppGlobals;
import com.ligo.libcommon.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SunplusCamera implements ISunplusCamera {

    /**
     * Set on every prepareSession call and used by destroySession to disconnect.
     */
    MyCamera currentCamera;

    public List<SunplusMinuteFile> mSelectedMinuteFile = new ArrayList<>();
    private SunplusSession mSunplusSession = new SunplusSession();

    private PropertyTypeInteger whiteBalance;

    private PropertyTypeInteger burst;

    private PropertyTypeInteger gsensor;

    private PropertyTypeInteger electricityFrequency;

    private PropertyTypeInteger dateStamp;

    private PropertyTypeInteger slowMotion;

    private PropertyTypeInteger upside;

    private PropertyTypeInteger timeLapseMode;

    private PropertyTypeInteger captureDelay;

    private PropertyTypeString videoSize;

    private PropertyTypeString imageSize;

    private StreamResolution streamResolution;

    private PropertyTypeInteger videoFileLength;

    private TimeLapseInterval timeLapseInterval;

    private TimeLapseDuration timeLapseDuration;

    private PropertyTypeInteger timelapseRecord;

    private PropertyTypeInteger parkingMonitor;

    @Override
    public boolean prepareSession() {
        // If the manager's current camera is already connected, none of the setup below runs
        // again, so wrappers from an earlier preparation stay in place.
        MyCamera curCamera = ICatchCameraManager.getInstance().getCurCamera();
        currentCamera = curCamera;
        if (currentCamera != null && currentCamera.isConnected()) {
            return true;
        }
        String currentSSid = WifiUtil.getInstance()
            .currentSSid(AppGlobals.getApplication());

        // If connect fails, prepareSession returns false with nothing set up, but currentCamera
        // already points at this unconnected camera.
        currentCamera = ICatchCameraManager.getInstance().createCamera(currentSSid, WifiUtil.getCameraIp());
        if (!currentCamera.connect(true)) return false;

        // sync phone date/time to the camera
        if (currentCamera.getCameraProperties().hasFuction(20497)) {
            // The date is pushed only when the capability check passes; a camera without it still
            // gets a session.
            currentCamera.getCameraProperties().setCameraDate();
        }

        // sync phone time zone to the camera
        if (currentCamera.getCameraProperties().hasFuction(55358)) {
            currentCamera.getCameraProperties().setCameraDateTimeZone();
        }
        // semicolon-separated device info string
        String value = currentCamera.getCameraProperties().getCurrentStringPropertyValue(55298);
        // A missing value, or one with fewer than nine fields, skips the brand check, storage and
        // upload, and the session still completes.
        if (!TextUtils.isEmpty(value)){
            // Java's split drops trailing empty strings, so an empty last field leaves eight
            // fields and the whole block is skipped. For example, "a;b;c;d;e;f;g;h;i" gives index
            // 5 "f" for the brand check, 7 "h" as firmware and 8 "i" as bssid.
            String[] values = value.split(";");
            if (values.length >= 9) {
                String serialNumber = values[2];
                String firmwareVersion = values[7];
                SpUtils.putString("camera_firmware_version", firmwareVersion);
                // Stored as empty strings, so earlier values under these keys are replaced.
                SpUtils.putString("camera_factory", "");
                SpUtils.putString("camera_version", "");
                // 获取通过是哪个品牌连接的设备
                String curDevice = SpUtils.getString("CUR_DEVICE", "");

                // The firmware and cleared keys are already written at this point, so a camera
                // rejected here still leaves them stored.
                if (!values[5].startsWith(curDevice)) {
                    currentCamera.disconnect();
                    return false;
                }

                //存储wifi mac地址
                String camera_bssid = values[8];
                // An empty bssid leaves any previously saved value in place.
                if (!TextUtils.isEmpty(camera_bssid)) {
                    SpUtils.putString("camera_bssid", camera_bssid);
                }

                // Runs on the IO executor, so prepareSession returns without waiting for the
                // upload of the full raw string.
                ArchTaskExecutor.getIOThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        DeviceInfoClient.uploadDeviceInfo(value);
                    }
                });
                // The model is saved only after the brand check passes.
                SpUtils.putString("camera_product_model", curDevice);
            }
        }


        // initProperty passes maps from PropertyHashMapStatic into the wrappers, so these tables
        // are set up first.
        VideoPlayback.getInstance().initVideoPlayback();
        PropertyHashMapStatic.getInstance().initPropertyHashMap();
        VideoSizeStaticHashMap.getInstance().initVideoSizeHashMap();

        initProperty();
        return true;
    }

    @Override
    public boolean destroySession() {
        if (currentCamera != null) {
            return currentCamera.disconnect();
        }
        return false;
    }


    @Override
    public SunplusSession getSunplusSession() {
        // The same session object is returned for the life of this instance.
        return mSunplusSession;
    }

    /**
     * Builds a fresh wrapper per setting, each bound to a camera property code. Most also take a
     * static value map. videoFileLength, captureDelay and both size wrappers get only the code,
     * and the stream and time-lapse ones take no arguments.
     */
    private void initProperty() {
        whiteBalance = new PropertyTypeInteger(PropertyHashMapStatic.whiteBalanceMap, 20485, UIUtils.getContext());

        dateStamp = new PropertyTypeInteger(PropertyHashMapStatic.dateStampMap, 54791, UIUtils.getContext());

        slowMotion = new PropertyTypeInteger(PropertyHashMapStatic.slowMotionMap, 54805, UIUtils.getContext());

        upside = new PropertyTypeInteger(PropertyHashMapStatic.upsideMap, 54804, UIUtils.getContext());

        gsensor = new PropertyTypeInteger(PropertyHashMapStatic.gsensorMap, 55218, UIUtils.getContext());

        videoFileLength = new PropertyTypeInteger(55077, UIUtils.getContext());

        electricityFrequency = new PropertyTypeInteger(PropertyHashMapStatic.electricityFrequencyMap, 54790, UIUtils.getContext());

        captureDelay = new PropertyTypeInteger(20498, UIUtils.getContext());

        videoSize = new PropertyTypeString(54789, UIUtils.getContext());

        imageSize = new PropertyTypeString(20483, UIUtils.getContext());

        streamResolution = new StreamResolution();

        timeLapseInterval = new TimeLapseInterval();

        timeLapseDuration = new TimeLapseDuration();

        timeLapseMode = new PropertyTypeInteger(PropertyHashMapStatic.timeLapseMode, 60928, UIUtils.getContext());

        timelapseRecord = new PropertyTypeInteger(PropertyHashMapStatic.timelapseRecord, 55237, UIUtils.getContext());

        parkingMonitor = new PropertyTypeInteger(PropertyHashMapStatic.parkingMonitor, 55219, UIUtils.getContext());
    }



    @Override
    public void _initMenuItem() {
    }

    @Override
    public PropertyTypeInteger getWhiteBalance() {
        return whiteBalance;
    }

    @Override
    public PropertyTypeInteger getBurst() {
        return burst;
    }

    @Override
    public PropertyTypeInteger getGsensor() {
        return gsensor;
    }

    @Override
    public PropertyTypeInteger getElectricityFrequency() {
        return electricityFrequency;
    }

    @Override
    public PropertyTypeInteger getDateStamp() {
        return dateStamp;
    }

    @Override
    public PropertyTypeInteger getSlowMotion() {
        return slowMotion;
    }

    @Override
    public PropertyTypeInteger getUpside() {
        return upside;
    }

    @Override
    public PropertyTypeInteger getCaptureDelay() {
        return captureDelay;
    }

    @Override
    public PropertyTypeString getVideoSize() {
        return videoSize;
    }

    @Override
    public PropertyTypeString getImageSize() {
        return imageSize;
    }

    @Override
    public StreamResolution getStreamResolution() {
        return streamResolution;
    }

    @Override
    public TimeLapseInterval getTimeLapseInterval() {
        return timeLapseInterval;
    }

    @Override
    public TimeLapseDuration getTimeLapseDuration() {
        return timeLapseDuration;
    }

    @Override
    public PropertyTypeInteger getTimeLapseMode() {
        return timeLapseMode;
    }

    @Override
    public void resetTimeLapseVideoSize() {
        // Replaces the wrapper with one bound to another property code, so a caller still holding
        // the object from an earlier getVideoSize keeps the old binding. resetVideoSize restores
        // the code initProperty uses.
        videoSize = new PropertyTypeString(55291, UIUtils.getContext());
    }
    @Override
    public void resetVideoSize() {
        videoSize = new PropertyTypeString(54789, UIUtils.getContext());
    }

    @Override
    public PropertyTypeInteger getVideoFileLength() {
        return videoFileLength;
    }

    @Override
    public PropertyTypeInteger getTimelapseRecord() {
        return timelapseRecord;
    }

    @Override
    public PropertyTypeInteger getParkingMonitor() {
        return parkingMonitor;
    }

    /**
     * Case-sensitive substring match. "clip_emr.mp4" and "EVENT01.MP4" give true, "clip_EMR.mp4"
     * gives false, and null or empty gives false.
     */
    public static boolean isEmerFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) return false;
        boolean emer = fileName.contains("emr");
        boolean event = fileName.contains("EVENT");
        return emer || event;
    }

}
