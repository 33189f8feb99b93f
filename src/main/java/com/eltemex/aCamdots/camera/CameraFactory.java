/*
 * Finds which camera is on the current Wi-Fi and reports it through CameraCtrlCallback.
 * sendSearchDevice runs on the IO executor and picks a product saved for the SSID, or one implied
 * by the gateway IP. It probes that camera with searchDeviceByProduct, falls back to
 * searchAllDevice on failure, and each path posts a code to mHandler. The handler authorizes the
 * camera's BSSID with AuthorizationClient, after which callBack sets the static PRODUCT and
 * forwards a result code. getInstance also builds the static camera objects that the getters
 * return.
 */
package com.eltemex.aCamdots.camera;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eltemex.aCamdots.authority.AuthorizationClient;
import com.eltemex.aCamdots.camera.allwinner.sdk.API;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCamera;
import com.eltemex.aCamdots.camera.bean.CameraFactoryRtnMsg;
import com.eltemex.aCamdots.camera.bean.WifiBean;
import com.eltemex.aCamdots.camera.hisi.sdk.Common;
import com.eltemex.aCamdots.camera.hisi.sdk.HisiCamera;
import com.eltemex.aCamdots.camera.hisi.sdkrev200.HisiRev200Camera;
import com.eltemex.aCamdots.camera.hisi.sdkv200.Hisiv200Camera;
import com.eltemex.aCamdots.camera.mstar.CameraCommand;
import com.eltemex.aCamdots.camera.mstar.MstarCamera;
import com.eltemex.aCamdots.camera.novatek.contacts.Contacts;
import com.eltemex.aCamdots.camera.novatek.util.CameraUtils;
import com.eltemex.aCamdots.camera.product.ISunplusCamera;
import com.eltemex.aCamdots.camera.sunplus.SunplusCamera;
import com.eltemex.aCamdots.data.db.WifiDao;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.ligo.libcommon.global.AppGlobals;
import com.ligo.libcommon.utils.SpUtils;

public class CameraFactory extends AbstractCameraFactory {
    /**
     * The product type of the last camera found, set in callBack. It starts at 0, which equals
     * ID_ALLWINNER until a search succeeds, and isRecording reads it.
     */
    public static int PRODUCT = 0;
    private static final String TAG = CameraFactory.class.getSimpleName();
    public static final int ID_ALLWINNER = 0;
    public static final int ID_SUNPLUSE = 0x01;
    public static final int ID_Novatek = 0x02;
    public static final int ID_MSTAR = 0x05;
    public static final int ID_HISI = 0x06;
    public static final int ID_HISI_V200 = 0x08;
    public static final int ID_HISI_REV200 = 0x0B;

    /**
     * Static camera objects created once inside getInstance. They are null only before the first
     * getInstance call.
     */
    private static ISunplusCamera curSunplusCamera;
    private static HisiCamera mHisiCamera;
    private static Hisiv200Camera curHisiv200Camera;
    private static HisiRev200Camera hisiRev200Camera;

    private static volatile CameraFactory INSTANCE;
    public static final String KEY_LAST_SSID = "last_ssid";
    /**
     * Filled by sendSearchDevice on the IO thread, and stripped of double quotes before being
     * reported. It is empty before the first search.
     */
    private String mSsid = "";

    public String getSsid() {
        return mSsid;
    }

    @Override
    public ISunplusCamera getSunplusCamera() {
        return curSunplusCamera;
    }

    /**
     * Holds a single listener. A later call replaces the earlier one, and a null listener makes
     * every result go unreported.
     */
    public void setCameraCtrlCallback(CameraCtrlCallback mCameraCtrlCallback) {
        this.mCameraCtrlCallback = mCameraCtrlCallback;
    }

    private CameraCtrlCallback mCameraCtrlCallback;

    public HisiCamera getHisiCamera() {
        return mHisiCamera;
    }

    public Hisiv200Camera getCurHisiv200Camera() {
        return curHisiv200Camera;
    }

    public HisiRev200Camera getHisiRev200Camera() {
        return hisiRev200Camera;
    }

    /**
     * Stores the SSID under KEY_LAST_SSID for every code, then maps the probe code to PRODUCT and
     * a result. For example, code 3 sets PRODUCT to 1 and reports 3, while code 2 sets PRODUCT to
     * 0 and reports 2. Any code without a case only stores the SSID.
     */
    private void callBack(Integer callback, String ssid) {
        SpUtils.putString(KEY_LAST_SSID, ssid);
        switch (callback) {
            case 1:
                SpUtils.putString(KEY_LAST_SSID, ssid);
                PRODUCT = ID_Novatek;
                if (mCameraCtrlCallback != null) {
                    mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(1));
                }
                break;
            case 2:
                SpUtils.putString(KEY_LAST_SSID, ssid);
                PRODUCT = ID_ALLWINNER;
                if (mCameraCtrlCallback != null) {
                    mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(2));
                }
                break;
            case 3:
                PRODUCT = ID_SUNPLUSE;
                SpUtils.putString(KEY_LAST_SSID, ssid);
                if (mCameraCtrlCallback != null) {
                    mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(3));
                }
                break;
            case ID_MSTAR:
                PRODUCT = ID_MSTAR;
                SpUtils.putString(KEY_LAST_SSID, ssid);
                if (mCameraCtrlCallback != null) {
                    mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(ID_MSTAR));
                }
                break;
            case ID_HISI_REV200:
                PRODUCT = ID_HISI_REV200;
                SpUtils.putString(KEY_LAST_SSID, ssid);
                if (mCameraCtrlCallback != null) {
                    mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(ID_HISI_REV200));
                }
                break;
        }
    }

    public interface CameraCtrlCallback {
        void handlerCallback(CameraFactoryRtnMsg msg);
    }


    /**
     * The what code 0 means no camera answered. Any other what is the code of the camera that
     * answered, and it is later passed unchanged to callBack.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // the message is recycled after this method returns, so keep its code for the async callback
            final int what = msg.what;
            switch (what) {
                case 0:
                    WifiUtil.setDefaultNetwork(false);
                    if (mCameraCtrlCallback != null) {
                        mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(0));
                    }
                    isConnected = false;
                    break;
                default:
                    isConnected = true;
                    // Prefers a BSSID stored during probing and falls back to the connected access
                    // point's. With neither, it reports no camera and skips authorization.
                    String bssid = SpUtils.getString(CameraConstant.CAMERA_BSSID, "");
                    if (TextUtils.isEmpty(bssid)) {
                        bssid = WifiUtil.getInstance().currentBssid(AppGlobals.getApplication());
                        if (TextUtils.isEmpty(bssid)) {
                            if (mCameraCtrlCallback != null) {
                                mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(0));
                            }
                            isConnected = false;
                            return;
                        }
                    }
                    // Authorization codes 0 and 1 accept the camera, and 2 refuses it with result
                    // -1. Any other code produces no callback at all. isConnected is already true
                    // while this call is pending.
                    AuthorizationClient.authorize(bssid, code -> {
                        switch (code) {
                            case 0:
                            case 1:
                                if (!TextUtils.isEmpty(mSsid)) {
                                    mSsid = mSsid.replaceAll("\"", "");
                                }
                                callBack(what, mSsid);
                                break;
                            case 2:
                                isConnected = false;
                                WifiUtil.setDefaultNetwork(false);
                                if (mCameraCtrlCallback != null) {
                                    mCameraCtrlCallback.handlerCallback(new CameraFactoryRtnMsg(-1));
                                }
                                break;
                            default:
                                break;
                        }
                    });
                    break;
            }
        }
    };

    private CameraFactory() {

    }

    /**
     * Double-checked locking on a volatile field. The camera objects are built inside the same
     * lock, so they exist once any caller gets the instance.
     */
    public static CameraFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (CameraFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CameraFactory();
                    curSunplusCamera = new SunplusCamera();
                    mHisiCamera = new HisiCamera();
                    curHisiv200Camera = new Hisiv200Camera();
                    hisiRev200Camera = new HisiRev200Camera();
                }
            }
        }
        return INSTANCE;
    }

    public static int de;

    /**
     * Returns true as soon as the job is queued. The real result arrives later through mHandler
     * and CameraCtrlCallback.
     */
    public boolean sendSearchDevice() {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            // Cleared so a camera that reports no id is not authorized under the previous one's.
            SpUtils.putString(CameraConstant.CAMERA_BSSID, "");
            WifiDao dao = new WifiDao();
            mSsid = WifiUtil.getInstance().currentSSid(AppGlobals.getApplication());
            if (!TextUtils.isEmpty(mSsid)) {
                // A row saved by insertWifi2DB for this SSID decides which camera type is probed
                // first.
                WifiBean bean = dao.getWifi(mSsid);
                if (bean != null) {
                    searchDeviceByProduct(bean.product);
                    return;
                }
            }

            // Without a saved row, a gateway IP matching a known camera base address picks product
            // 2 or 0. Any other address tries every camera type.
            String mCameraIp = WifiUtil.getCameraIp();
            if (Contacts.BASE_IP.equals(mCameraIp)) {
                searchDeviceByProduct(2);
            } else if (API.IP.equals(mCameraIp)) {
                searchDeviceByProduct(0);
            } else {
                searchAllDevice();
            }
        });
        return true;
    }

    /**
     * Probes one product code (0, 1, 2, 5 or ID_HISI_REV200). A failed probe falls back to
     * searchAllDevice, and any other code posts nothing at all.
     */
    private void searchDeviceByProduct(int product) {
        switch (product) {
            case 0:
                if (AllWinnerCamera.checkAllWinner()) {
                    sendMessage(2);
                } else {
                    searchAllDevice();
                }
                break;
            case 1:
                if (curSunplusCamera.prepareSession()) {
                    sendMessage(3);
                } else {
                    searchAllDevice();
                }
                break;
            case 2:
                if (CameraUtils.checkNovateDevice()) {
                    sendMessage(1);
                } else {
                    searchAllDevice();
                }
                break;
            case 5:
                // Asks which stream type the camera serves, and builds its RTSP address from the
                // reply.
                String result = CameraCommand.sendRequest(
                        CameraCommand.commandQueryAV1Url());
                if (!TextUtils.isEmpty(result)) {
                    try {
                        String d = "Camera.Preview.RTSP.av=";
                        // Takes the value after the key up to the line end. For example,
                        // "Camera.Preview.RTSP.av=3" selects the av2 path, and any number outside
                        // 1 to 4 selects av1.
                        String info = result.split(d)[1].split(System.getProperty("line.separator"))[0];
                        switch (Integer.valueOf(info)) {
                            case 1:
                                MstarCamera.URL_STREAM = "rtsp://" + MstarCamera.CAM_IP + "/liveRTSP/av1";
                                break;
                            case 2:
                                MstarCamera.URL_STREAM = "rtsp://" + MstarCamera.CAM_IP + "/liveRTSP/v1";
                                break;
                            case 3:
                                MstarCamera.URL_STREAM = "rtsp://" + MstarCamera.CAM_IP + "/liveRTSP/av2";
                                break;
                            case 4:
                                MstarCamera.URL_STREAM = "rtsp://" + MstarCamera.CAM_IP + "/liveRTSP/av4";
                                break;
                            default:
                                MstarCamera.URL_STREAM = "rtsp://" + MstarCamera.CAM_IP + "/liveRTSP/av1";
                                break;
                        }
                        // The time-settings request is sent before success is posted, and its
                        // reply is ignored.
                        CameraCommand.sendRequest(CameraCommand.commandCameraTimeSettingsUrl());
                        sendMessage(5);
                    } catch (Exception e) {
                        searchAllDevice();
                    }
                } else {
                    searchAllDevice();
                }

                break;
            case ID_HISI_REV200: {
                // The probe counts as a success whenever getDeviceAttr returns anything other than
                // -1.
                String mCameraIp = getCameraIp();
                hisiRev200Camera.setIP(mCameraIp);
                if (-1 != hisiRev200Camera.getDeviceAttr(new Common.DeviceAttr())) {
                    mHandler.sendEmptyMessage(ID_HISI_REV200);
                }else {
                    searchAllDevice();
                }
                break;
            }
        }
    }


    /**
     * Tries the ID_HISI_REV200 probe first and then the session probe. If neither answers it posts
     * 0, which reports no camera.
     */
    private void searchAllDevice() {
        String mCameraIp = getCameraIp();
        hisiRev200Camera.setIP(mCameraIp);
        if (-1 != hisiRev200Camera.getDeviceAttr(new Common.DeviceAttr())) {
            mHandler.sendEmptyMessage(ID_HISI_REV200);
            return;
        }

        if (curSunplusCamera.prepareSession()) {
            sendMessage(3);
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Uses the DHCP server address as the camera's IP, and returns null when no DhcpInfo is
     * available.
     */
    private String getCameraIp() {
        WifiManager wm = (WifiManager)AppGlobals.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wm.getDhcpInfo();
        if (dhcpInfo != null) {
            int serverIp = dhcpInfo.serverAddress;
            return intToIp(serverIp);
        } else {
            return null;
        }
    }

    /**
     * Set true when a camera code reaches the handler. Reset to false when no camera, no BSSID, or
     * refused authorization is reported.
     */
    public boolean isConnected = false;

    /**
     * DhcpInfo stores the address with the first octet in the low byte. For example, 0x0100A8C0
     * becomes 192.168.0.1.
     */
    public String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >>>= 8) & 0xFF) + "." + ((i >>>= 8) & 0xFF) + "." +
                (i >>> 8 & 0xFF);
    }

    /**
     * Drops any pending message with the same code first, so repeated probes leave one queued
     * report.
     */
    private void sendMessage(int pos) {
        mHandler.removeMessages(pos);
        mHandler.sendEmptyMessage(pos);
    }

    //存储camera信息到数据库
    public void insertWifi2DB(Context context, int product) {

        WifiDao dataDao = new WifiDao();
        WifiBean bean = new WifiBean();
        bean.BSSID = WifiUtil.getInstance().currentBssid(context);
        bean.SSID = WifiUtil.getInstance().currentSSid(context);
        bean.netId = WifiUtil.getInstance().currentNetworkId(context);
        bean.product = product;
        dataDao.insertWifi(bean);
    }

    /**
     * With PRODUCT equal to ID_Novatek it reads CameraUtils.isRecording. Every other product reads
     * MstarCamera.IS_RECORDING.
     */
    public boolean isRecording() {
        if(PRODUCT == ID_Novatek) return CameraUtils.isRecording;
        return MstarCamera.IS_RECORDING;
    }
}
