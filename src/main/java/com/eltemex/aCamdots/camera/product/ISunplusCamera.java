/*
 * Declares what a Sunplus camera product offers: opening and closing its SunplusSession, and one
 * getter per camera setting. Each getter returns a property object typed by the kind of value it
 * holds: integer, string, stream resolution or time-lapse values. No state or call order is
 * defined here; implementations decide both.
 */
package com.eltemex.aCamdots.camera.product;

import com.eltemex.aCamdots.camera.sunplus.SDKAPI.SunplusSession;
import com.eltemex.aCamdots.camera.sunplus.bean.PropertyTypeInteger;
import com.eltemex.aCamdots.camera.sunplus.bean.PropertyTypeString;
import com.eltemex.aCamdots.camera.sunplus.bean.StreamResolution;
import com.eltemex.aCamdots.camera.sunplus.bean.TimeLapseDuration;
import com.eltemex.aCamdots.camera.sunplus.bean.TimeLapseInterval;

/**
 * A Sunplus camera: its session and its setting properties.
 */
public interface ISunplusCamera {

    boolean prepareSession();

    boolean destroySession();

    SunplusSession getSunplusSession();

    void _initMenuItem();

    PropertyTypeInteger getWhiteBalance();

    PropertyTypeInteger getBurst();

    PropertyTypeInteger getGsensor();

    PropertyTypeInteger getElectricityFrequency();

    PropertyTypeInteger getDateStamp();

    PropertyTypeInteger getSlowMotion();

    PropertyTypeInteger getUpside();

    PropertyTypeInteger getCaptureDelay();

    PropertyTypeString getVideoSize();

    PropertyTypeString getImageSize();

    StreamResolution getStreamResolution();

    TimeLapseInterval getTimeLapseInterval();

    TimeLapseDuration getTimeLapseDuration();

    PropertyTypeInteger getTimeLapseMode();

    /**
     * Both reset methods return nothing, so a caller cannot learn from them whether the camera
     * accepted the change.
     */
    void resetTimeLapseVideoSize();

    void resetVideoSize();

    PropertyTypeInteger getVideoFileLength();

    PropertyTypeInteger getTimelapseRecord();

    PropertyTypeInteger getParkingMonitor();
}
