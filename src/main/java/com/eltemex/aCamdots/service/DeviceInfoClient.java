/*
 * Sends stored device-info strings to the server for the signed-in user and records which ones the
 * server accepted. Entries live in DeviceInfoDao with a status field. uploadDeviceInfo stores a
 * new string with status 0 and sends it at once through NetWorkClient4G. uploadDeviceInfoBg
 * resends every pending entry in one background pass. Both methods stop when no uid is saved, and
 * both write the string back with status 1 only after a reply whose ret is 0.
 */
package com.eltemex.aCamdots.service;

import android.text.TextUtils;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.camera.bean.DeviceInfoBean;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.param.BindDeviceInfoParam;
import com.eltemex.aCamdots.data.db.DeviceInfoDao;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.net.ApiService;
import com.eltemex.aCamdots.net.Callback;
import com.eltemex.aCamdots.net.NetWorkClient4G;
import com.ligo.libcommon.net.http.HttpHelper;
import com.ligo.libcommon.utils.NetworkUtils;
import com.ligo.libcommon.utils.SpUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class DeviceInfoClient {

    /**
     * Pending entries are queried on the calling thread, and the blocking requests then run on the
     * disk-IO executor. Each entry gets its own synchronous request, so one failed request does
     * not stop the rest of the loop.
     */
    public static void uploadDeviceInfoBg() {
        String uid = SpUtils.getString(Constant.SpKey.KEY_UID, "");
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        DeviceInfoDao infoDao = new DeviceInfoDao();
        List<DeviceInfoBean> deviceInfoList = infoDao.getUnUploadDeviceInfo();
        if (deviceInfoList == null) {
            return;
        }
        if (deviceInfoList.isEmpty()) {
            return;
        }
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            if (!NetworkUtils.isNetworkAvailable()) {
                return;
            }
            for (DeviceInfoBean deviceInfoBean : deviceInfoList) {
                BindDeviceInfoParam param = new BindDeviceInfoParam();
                param.packageName = "com.eltemex.aCamdots";
                param.deviceInfo = deviceInfoBean.deviceInfo;
                // The token and uid are read again for each request rather than once before the
                // loop.
                param.access_token = SpUtils.getString(Constant.SpKey.KEY_TOKEN, "");
                param.uid = SpUtils.getString(Constant.SpKey.KEY_UID, "");
                Call<BasePageBean> call = HttpHelper.getInstance()
                        .create(ApiService.class)
                        .bindDeviceInfo(param);
                BasePageBean bean = null;
                // execute() blocks this worker thread. An IOException leaves bean null, so the
                // entry is not written back with status 1.
                try {
                    bean = call.execute().body();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.ret == 0) {
                        infoDao.insertDeviceInfo(new DeviceInfoBean(deviceInfoBean.deviceInfo, 1));
                    }
                }
            }
        });
    }

    /**
     * The string is looked up first so that one already marked 1 is not sent again. An unknown
     * string is stored with status 0 before the send, so a failed request still leaves a pending
     * record behind.
     */
    public static void uploadDeviceInfo(String deviceInfo) {
        String uid = SpUtils.getString(Constant.SpKey.KEY_UID, "");
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        DeviceInfoDao deviceInfoDao = new DeviceInfoDao();
        DeviceInfoBean deviceInfoBean = deviceInfoDao.getDeviceInfoBean(deviceInfo);
        if (deviceInfoBean == null) {
            deviceInfoBean = new DeviceInfoBean(deviceInfo, 0);
            deviceInfoDao.insertDeviceInfo(deviceInfoBean);
        }
        if (deviceInfoBean.status == 0) {
            // The callback runs after this method has returned, and it uses the deviceInfoDao and
            // deviceInfo values it captured.
            NetWorkClient4G.uploadDeviceInfo(deviceInfoBean.deviceInfo, new Callback<BasePageBean>() {
                @Override
                public void onCallback(BasePageBean bean) {
                    if (bean != null) {
                        if (bean.ret == 0) {
                            deviceInfoDao.insertDeviceInfo(new DeviceInfoBean(deviceInfo, 1));
                        }
                    }
                }
            });
        }
    }

}
