/*
 * Contract for a device settings view model. It covers loading state (fresh or cached), reading
 * and changing setting items by position, format and reset, Wi-Fi name and password, and hardware
 * checks that report int results. Actions that wait on the device return LiveData, and plain reads
 * return values directly.
 */
package com.eltemex.aCamdots.camera.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.eltemex.aCamdots.base.BaseVM;
import com.eltemex.aCamdots.data.bean.DeviceSettingBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class AbstractSettingVM extends BaseVM {

    public AbstractSettingVM(@NonNull Application application) {
        super(application);
    }

    public abstract String getPowerOff();

    public abstract LiveData<Boolean> getState();

    public abstract LiveData<Boolean> getStateFromCache();

    public abstract ArrayList<DeviceSettingBean> getSettingBeans();

    public abstract LinkedHashMap<String, String> getMenuItem(int position);

    public abstract int getCurSelectedPosition(int position);

    public abstract String getRecordSize();

    public abstract LiveData<Boolean> set(int position, String s);

    public abstract LiveData<Boolean> format();

    public abstract LiveData<Boolean> reset();

    public abstract LiveData<String> getFreePhotoNum();

    public abstract LiveData<Boolean> init();

    /**
     * Unlike set, this returns nothing, so the caller gets no success or failure result.
     */
    public abstract void cacheSet(int position, String s);


    public abstract LiveData<Boolean> setWifiName(String name);

    public abstract LiveData<Boolean> setWifiPwd(String pwd);

    public abstract String getSensor();

    public abstract String getHardDogVersion();

    /**
     * These checks report int results whose meaning each implementation defines.
     */
    public abstract int sdCardCheck();

    public abstract int gpsCheck();

    public abstract int lightCheck();

    public abstract int frontCameraCheck();

    public abstract int backCameraCheck();

    public abstract int deviceFunctionCheck();

    public abstract void restartRecord();
}
