/*
 * Keeps app-wide camera state in statics behind a lazily built singleton and checks whether the
 * connected camera answers this command set. checkAllWinner blocks on a version request and then a
 * camera-info request, and only when both return data does it store firmware details through
 * SpUtils and upload the raw info string.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk;

import android.text.TextUtils;

import com.eltemex.aCamdots.camera.allwinner.sdk.data.AllWinnerRepository;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SdcardStatusBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.VersionInfoBean;
import com.eltemex.aCamdots.service.DeviceInfoClient;
import com.ligo.libcommon.utils.SpUtils;

public class AllWinnerCamera {
    public static final int MODE_VIDEO = 0;
    public static final int MODE_PHOTO = 1;
    public boolean isLb00 = false;
    public String version;

    public static volatile boolean FORBID_GET_TIME = false;
    // 是否正在录影
    public static boolean isRecording = false;
    // 当前模式 0视频 1拍照
    public static int mode = MODE_VIDEO;

    private AllWinnerCamera() {
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees the instance is created once even across threads.
     */
    private static class SingleTon {
        private static final AllWinnerCamera ALL_WINNER_CAMERA = new AllWinnerCamera();
    }

    public static AllWinnerCamera getInstance() {
        return SingleTon.ALL_WINNER_CAMERA;
    }

    public boolean hasSdcard() {
        SdcardStatusBean statusBean = AllWinnerRepository.getInstance().getmSdcardStatus();
        // A null status counts as no card; otherwise any disk_status except 1 counts as present.
        return statusBean != null && statusBean.disk_status != 1;
    }

    /**
     * 检测是否是AllWinner的方案
     */
    public static boolean checkAllWinner() {
        // On failure getCmdSync returns an empty new bean, so the Version emptiness test, not a
        // null check, is what detects no reply.
        VersionInfoBean versionInfoBean = AllWinnerCommand.getCmdSync(
                AllWinnerCommand.IOTYPE_CDR_GETVERSION, VersionInfoBean.class);
        if (versionInfoBean != null && !TextUtils.isEmpty(versionInfoBean.Version)) {
            //请求成功
            VersionInfoBean sysInfoBean = AllWinnerCommand.getCmdSync(
                    AllWinnerCommand.IOTYPE_CDR_GET_CAMERA_INFO, VersionInfoBean.class);
            if (sysInfoBean != null && !TextUtils.isEmpty(sysInfoBean.Sysinfo)) {
                String[] sysinfos = sysInfoBean.Sysinfo.split(";");
                // split drops trailing empty fields, so "a;b;c;d;e;f;g;h;" yields 8 and fails,
                // while nine non-empty fields pass; only then are indices 7 and 8 read.
                if (!(sysinfos.length == 9))return false;
                String factory = sysinfos[2];
                String firmwareVersion = sysinfos[7];
                SpUtils.putString("camera_firmware_version", firmwareVersion);
                SpUtils.putString("camera_factory", "");
                final String version = "";
                SpUtils.putString("camera_version", version);
                String model = SpUtils.getString("CUR_DEVICE", "");
                String name = sysinfos[8];
                SpUtils.putString("camera_product_model", model);
                SpUtils.putString("camera_bssid", name);
                DeviceInfoClient.uploadDeviceInfo(sysInfoBean.Sysinfo);
                return true;
            }
        }
        return false;
    }
}
