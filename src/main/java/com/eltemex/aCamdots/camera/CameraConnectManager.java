/*
 * Runs the user-facing camera connection. connectCamera stores the activity and callback, and
 * checkPermission either asks for the permission set through EasyPermissions or starts a
 * CameraFactory search behind a wait dialog. mCameraCtrlCallback then turns the factory's result
 * code into one of three outcomes: a preview activity launch, an unauthorized toast, or a prompt
 * to open Wi-Fi settings. The singleton holds one context, callback and WifiManager at a time, so
 * each connectCamera call replaces the previous caller's. The context must be an
 * AppCompatActivity, because it is cast for the wait dialog and the permission request.
 */
package com.eltemex.aCamdots.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.allwinner.preview.AllWinnerPreviewActivity;
import com.eltemex.aCamdots.camera.bean.CameraFactoryRtnMsg;
import com.eltemex.aCamdots.camera.hisi.preview.HisiPreviewActivity;
import com.eltemex.aCamdots.camera.novatek.preview.NovatekPreviewActivity;
import com.eltemex.aCamdots.camera.sunplus.preview.SunplusPreviewActivity;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.global.AppGlobals;
import com.ligo.libcommon.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class CameraConnectManager implements EasyPermissions.PermissionCallbacks {

    /**
     * The what code that makes the handler drop the wait dialog and show the Wi-Fi settings
     * prompt.
     */
    private static final int MSG_CAMERA_UNCONNECT = 0x2;
    private static final int RC_PERMISSION = 0x01;
    private Context mContext;
    private WifiManager mWifiManager;
    private static CameraConnectManager instance;
    /**
     * The default permission set, used below API 33. connectCamera swaps the storage entries for
     * media permissions on newer systems.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * creates the singleton. The what code -1 only shows the unauthorized toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtil.showShortToast(mContext, R.string.devices_unauthorized);
                    break;
                case MSG_CAMERA_UNCONNECT:
                    WaitDialog.dismiss();
                    showConnectCameraDialog();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set by each connectCamera call and nulled right after it is invoked, so a caller is told at
     * most once per search.
     */
    private CallBack mCallBack;

    private CameraConnectManager() {

    }

    /**
     * Lazily creates the single shared manager. Every caller shares its context and callback
     * fields.
     */
    public static synchronized CameraConnectManager getInstance() {
        if (instance == null) {
            instance = new CameraConnectManager();
        }
        return instance;
    }

    /**
     * Receives CameraFactory's result: -1 means authorization was refused, 0 means no camera was
     * found, and 1, 2, 3 and ID_HISI_REV200 mean a camera was found. Each success path stores the
     * network and opens the matching preview screen.
     */
    private CameraFactory.CameraCtrlCallback mCameraCtrlCallback = new CameraFactory.CameraCtrlCallback() {
        @Override
        public void handlerCallback(CameraFactoryRtnMsg msg) {
            WaitDialog.dismiss();
            Intent intent = new Intent();
            // Drops any pending settings prompt, so it cannot appear after a result has already
            // arrived.
            CameraConnectManager.this.handler.removeMessages(MSG_CAMERA_UNCONNECT);
            Log.i("qwqw",String.valueOf(msg.ret));
            switch (msg.ret) {
                case -1:
                    CameraConnectManager.this.handler.sendEmptyMessage(-1);
                    if (mCallBack != null) {
                        mCallBack.callBack(false);
                        mCallBack = null;
                    }
                    break;
                case 0: {
                    WifiUtil.setDefaultNetwork(false);
                    // Removing before sending keeps at most one settings prompt queued, even if
                    // the factory reports 0 twice.
                    CameraConnectManager.this.handler.removeMessages(MSG_CAMERA_UNCONNECT);
                    CameraConnectManager.this.handler.sendEmptyMessage(MSG_CAMERA_UNCONNECT);
                    if (mCallBack != null) {
                        mCallBack.callBack(false);
                        mCallBack = null;
                    }
                }
                break;
                case 1:
                    // The product code saved here is the one CameraFactory.searchDeviceByProduct
                    // probes on the next search of this SSID. Result 1 saves 2, result 2 saves 0,
                    // and result 3 saves 1, so a known network is tried with the same camera type
                    // first.
                    CameraFactory.getInstance().insertWifi2DB(mContext, 2);
                    // Remembers which network the camera was reached on, for code that later
                    // compares against CameraManager.recordNetworkId.
                    CameraManager.recordNetworkId = mWifiManager.getConnectionInfo().getNetworkId();
                    intent.setClass(AppGlobals.getApplication(), NovatekPreviewActivity.class);
                    mContext.startActivity(intent);
                    if (mCallBack != null) {
                        mCallBack.callBack(true);
                        mCallBack = null;
                    }
                    break;
                case 2:
                    CameraFactory.getInstance().insertWifi2DB(mContext, 0);
                    CameraManager.recordNetworkId = mWifiManager.getConnectionInfo().getNetworkId();
                    intent.setClass(AppGlobals.getApplication(), AllWinnerPreviewActivity.class);
                    mContext.startActivity(intent);
                    if (mCallBack != null) {
                        mCallBack.callBack(true);
                        mCallBack = null;
                    }
                    break;
                case 3:
                    CameraFactory.getInstance().insertWifi2DB(mContext, 1);
                    CameraManager.recordNetworkId = mWifiManager.getConnectionInfo().getNetworkId();
                    intent.setClass(AppGlobals.getApplication(), SunplusPreviewActivity.class);
                    mContext.startActivity(intent);
                    if (mCallBack != null) {
                        mCallBack.callBack(true);
                        mCallBack = null;
                    }
                    break;
                // Unlike the other success cases, the caller is told of success here before the
                // row is saved and the activity starts.
                case CameraFactory.ID_HISI_REV200: {
                    WaitDialog.dismiss();
                    if (mCallBack != null) {
                        mCallBack.callBack(true);
                        mCallBack = null;
                    }
                    CameraFactory.getInstance().insertWifi2DB(mContext, CameraFactory.ID_HISI_REV200);
                    CameraManager.recordNetworkId = mWifiManager.getConnectionInfo().getNetworkId();
                    intent.setClass(AppGlobals.getApplication(), HisiPreviewActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            }
            // Also dismisses the dialog for result codes that no case handles, such as 5.
            WaitDialog.dismiss();
        }
    };

    /**
     * Entry point. It replaces any earlier caller's context and callback, then checks permissions,
     * which may start the search right away.
     */
    public void connectCamera(Context context, CallBack callBack) {
        this.mCallBack = callBack;
        mContext = context;
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // On API 33 and above, the media read permissions take the place of the storage
        // permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO};
        }
        checkPermission();
    }

    /**
     * EasyPermissions calls this again once every permission is granted, but only if the activity
     * forwards its result to onRequestPermissionsResult below.
     */
    @AfterPermissionGranted(RC_PERMISSION)
    public void checkPermission() {
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            WaitDialog.show((AppCompatActivity) mContext, R.string.wifi_waitdownload);
            // Set before the search starts. The failure paths of both this class and CameraFactory
            // call setDefaultNetwork(false) again.
            WifiUtil.setDefaultNetwork(true);
            // The callback is registered before the search, so a fast result cannot reach an old
            // listener.
            CameraFactory.getInstance().setCameraCtrlCallback(mCameraCtrlCallback);
            CameraFactory.getInstance().sendSearchDevice();
        } else {
            EasyPermissions.requestPermissions((Activity) mContext, mContext.getString(R.string.permission_rationale), RC_PERMISSION, permissions);
        }
    }

    /**
     * Shown after the factory reports no camera. OK opens the system Wi-Fi settings, and Cancel
     * just closes the dialog.
     */
    private void showConnectCameraDialog() {
        new AlertDialog.Builder(mContext).setTitle(R.string.notice).setMessage(R.string.wifi_checkmessage).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WifiUtil.getInstance().gotoWifiSetting(mContext);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, null).create().show();
    }

    /**
     * Told true when a camera is found and a preview is starting, false when no camera was found
     * or authorization was refused.
     */
    public static interface CallBack {
        public void callBack(boolean isConnect);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Timber.e("granted:%s", Arrays.toString(perms.toArray()));
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied((Activity) mContext, perms)) {
            new AppSettingsDialog.Builder((Activity) mContext).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
