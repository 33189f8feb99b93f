/*
 * Declares what a camera connection offers: work mode and recording status, setting the camera
 * clock from the phone, listing, inspecting and deleting remote files, SD card and device
 * attributes, and the camera IP. Several queries return an int and fill a list, map or attribute
 * object passed in by the caller.
 */
package com.eltemex.aCamdots.camera.product;

import com.eltemex.aCamdots.camera.hisi.sdk.Common;

import java.util.List;
import java.util.Map;

public interface IHisiCamera {

    boolean supportWorkMode();

    int getMode();

    boolean isRecording();

    int setPhoneTime2Camera();

    int getFileCount();

    int deleteFile(String remoteFile);

    int getFileList(int pageIndex, int pageSize, List<String> fileList);

    int getFileInfo(String remoteFile, Map<String, String> fileInfo);

    Common.SdCardInfo getSdCardInfo();

    Common.SdCardInfo getLastSdCardInfo();

    int getDeviceAttr(Common.DeviceAttr deviceAttr);

    void loadRemotePreferences();

    String getIP();

    void setIP(String ip);
}
