/*
 * Static values shared by camera screens. CameraConnectManager sets recordNetworkId whenever a
 * camera connects.
 */
package com.eltemex.aCamdots.camera;

public class CameraManager {
    //记录是否已完成过Camera反馈信息的处理，有权限进行下载操作
    public static boolean allowDownloads = false;

    public static boolean isWifiPasswordChange = false;
    public static boolean isCameraBusy = false;
    public static String obdversion;

    //连接摄像头时的网络 ID
    public static int recordNetworkId;
}
