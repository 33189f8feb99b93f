/*
 * Drives a camera's live-preview screen over Wi-Fi: connectSocket opens a TCP connection to the
 * camera, a reader thread decodes the device events sent on it, and a heartbeat thread writes a
 * keep-alive command every 30 seconds and reconnects when the socket is missing or a write fails.
 * Connection results and events become messages for nHandler, whose handleMessage makes the view
 * updates on the handler's thread. On START a chain of requests runs in a fixed order: repository
 * init, status fetch, version query, second-lens status, then record status, and only at its end
 * does initPlayView start the stream. Playback callbacks retry the start up to three times with
 * short delays. changePip, recordShot and takePhoto send commands and update the view from their
 * callbacks.
 */
package com.eltemex.aCamdots.camera.allwinner.preview;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.allwinner.sdk.API;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCamera;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCommand;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.GetCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.ResponCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SetCallBack;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SimpleCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.data.AllWinnerRepository;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.AhdStatusBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.DeviceEventBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.MenuItemBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.RecordStatusBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SdcardStatusBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SetResponse;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.VersionInfoBean;
import com.eltemex.aCamdots.ui.photopicker.utils.LogUtils;
import com.eltemex.aCamdots.util.VoiceManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.ligo.libcommon.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AllWinnerPreviewPresenter extends AllWinnerPreviewContract.Presenter {

    private WifiManager mWifiManager;
    /**
     * Stream index passed to initPlayView, 0 or 1; changePip flips it with 1 - cameraId when the
     * camera has no camera-id menu, and MSG_AHD_OUT resets it to 0 when the second lens is removed
     * while shown.
     */
    private int cameraId = 0;
    /**
     * Index of the lens selected on cameras that have the camera-id menu; set from repository
     * state on START and from the confirmed value after changePip, and used by findNextCamId as
     * the start of the cycle.
     */
    private int curCameraId = 0;
    /**
     * Set by onPause and cleared by onResume; while true, START only hides the loading view and a
     * pending delayed preview start does nothing.
     */
    private boolean isPaused;
    /**
     * Set only in detachView and never cleared in this class, so the presenter is not meant to run
     * again after detaching.
     */
    private boolean isDestroyed;
    private boolean isStop;
    /**
     * True unless the configuration is landscape; wherever showPip gets a position it is 0 for
     * portrait and 1 for landscape.
     */
    private boolean isPortrait;
    private boolean socketflag;
    /**
     * Current connection; replaced by connectSocket, closed by detachView, read by the reader
     * thread and written by the heartbeat thread.
     */
    Socket socket;
    /**
     * Set after a connect succeeds and before the reader starts; the reader loop runs while it
     * holds, and the heartbeat clears it before reconnecting.
     */
    private boolean isSocketConnect;
    /**
     * Message codes for nHandler; START and END follow a connect attempt, and the record, SD-card
     * and AHD codes carry device events from the reader thread.
     */
    protected static final int START = 0;
    protected static final int END = 1;
    private static final int SHOW_PROGRESS = 2;
    private static final int ON_LOADED = 3;
    private static final int HIDE_OVERLAY = 4;
    private static final int HANDLER_START = 5;
    private static final int HANDLER_END = 6;
    private static final int CONNECT_SOCKET = 7;
    private static final int MSG_SDCARD_INSERT = 8;
    private static final int MSG_SDCARD_OUT = 9;
    private static final int MSG_AHD_OUT = 10;
    private static final int MSG_AHD_INSERT = 11;
    /**
     * True while the camera reports the AHD input present, from the status query or an insert
     * event; together with multiCam it decides whether a rotation redraws the inset.
     */
    private boolean suportDoubleCam = false;
    /**
     * True when the repository holds a camera-id menu after START; such cameras switch lenses by
     * command, so AHD events restart the preview instead of toggling the inset.
     */
    private boolean multiCam = false;

    private App app;

    /**
     * Bound to the looper of the thread that built the presenter; the socket threads reach the
     * view only through sendMsg or post here, so the work they hand over runs in order, one task
     * at a time.
     */
    private Handler nHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START:
                    // A paused screen skips the whole status chain; onRestart sends START again.
                    if (isPaused) {
                        mView.hideLoading();
                        return;
                    }
                    socketflag = true;
                    // Cleared first so a camera without the camera-id menu is not left marked as
                    // multi-lens from an earlier run.
                    multiCam = false;
                    // Every branch ends in getCameraVersion, so the stream start at the end of the
                    // chain happens whether or not the repository calls succeed.
                    AllWinnerRepository.getInstance().initDataSource(new SimpleCallback() {
                        @Override
                        public void success() {
                            AllWinnerRepository.getInstance().getStatus(new SimpleCallback() {
                                @Override
                                public void success() {
                                    // The presence of the camera-id menu is what marks a camera
                                    // with switchable lenses.
                                    if (AllWinnerRepository.getInstance().getMenuItem(AllWinnerCommand.IOTYPE_CDR_GET_CAM_ID) != null) {
                                        multiCam = true;
                                        curCameraId = AllWinnerRepository.getInstance().getStateId(AllWinnerCommand.IOTYPE_CDR_GET_CAM_ID);
                                    }
                                    getCameraVersion();
                                }

                                @Override
                                public void error(String error) {
                                    getCameraVersion();

                                }
                            });
                        }

                        @Override
                        public void error(String error) {
                            getCameraVersion();
                        }
                    });


                    break;

                case END:
                    // Connect failed. When getCurrentNetModel returns 0 the screen exits with a
                    // toast; any other value shows a dialog instead.
                    socketflag = false;
                    if (!isDestroyed) {
                        if (app.getCurrentNetModel() == 0) {
                            ToastUtil.showShortToast(app, app.getString(R.string.please_connect_camera));
                            mView.exit();
                            mView.hideLoading();
                        } else {
                            mView.showAlertDialog();
                        }
                    }

                    break;
                // Record events update the shared recording flag and the view together through
                // recordStatusChange.
                case HANDLER_START:
                    recordStatusChange(true);
                    break;
                case HANDLER_END:
                    recordStatusChange(false);
                    break;
                // Opens a new connection in the background and shows the connecting spinner while
                // it runs.
                case CONNECT_SOCKET:
                    connectSocket();
                    mView.showLoading(App.getInstance().getResources().getString(R.string.Are_connected_camera));
                    break;
                // disk_status 1 is the value takePhoto and recordShot treat as unusable, so this
                // blocks both until an insert event sets 0.
                case MSG_SDCARD_OUT:
                    AllWinnerRepository.getInstance().getmSdcardStatus().disk_status = 1;
                    mView.showSdcardStatus(1);
                    break;
                case MSG_SDCARD_INSERT:
                    AllWinnerRepository.getInstance().getmSdcardStatus().disk_status = 0;
                    mView.showSdcardStatus(0);
                    break;
                // A multi-lens camera restarts its preview after one second; otherwise the inset
                // is hidden and, if lens 1 was on screen, the stream falls back to lens 0.
                case MSG_AHD_OUT:
                    suportDoubleCam = false;
                    if (multiCam) {
                        mView.stopPreview();
                        delayStartPreView(1000);
                    } else {
                        mView.showPip(-1);
                        if (cameraId == 1) {
                            mView.showLoading(App.getInstance().getString(R.string.please_wait));
                            cameraId = 0;
                            mView.stopPreview();
                            mView.initPlayView(cameraId);
                        }
                    }
                    break;
                // Multi-lens cameras keep their inset unchanged; others show it at the
                // orientation's position with the front-lens icon.
                case MSG_AHD_INSERT:
                    suportDoubleCam = true;
                    if (multiCam) {
                        return;
                    }
                    mView.showPip(isPortrait ? 0 : 1);
                    mView.respChangePip(R.drawable.dualcam_front);
                    break;
            }
        }

    };

    /**
     * getNetworkId returns -1 when no configured network is joined, so this is false then or when
     * the info is null.
     */
    private boolean isWifiConnected() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the static AllWinnerCamera.isRecording in step with the view, since recordShot reads
     * that flag to choose between starting and stopping.
     */
    private void recordStatusChange(boolean isRecording) {
        AllWinnerCamera.isRecording = isRecording;
        mView.showRecordState(isRecording);
    }

    /**
     * Socket.isConnected stays true after a close, so a closed socket is only noticed when the
     * write throws, which then forces a reconnect even without the Wi-Fi check.
     */
    private class HeartbeatCheck implements Runnable {

        @Override
        public void run() {
            while (!isDestroyed) {
                try {
                    if (socket != null && socket.isConnected()) {
                        socket.getOutputStream().write("{\"cmd_id\":\"4016\"}".getBytes());
                    } else {
                        if (isWifiConnected()) {
                            isSocketConnect = false;
                            connectSocket();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    isSocketConnect = false;
                    connectSocket();
                }
                try {
                    // An interrupt from detachView only cuts this sleep short; the loop then sees
                    // isDestroyed and ends.
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Thread heartbeatThread;
    private Runnable mHeartbeatCheck = new HeartbeatCheck();

    /**
     * Body of the thread started for each connection: after START it blocks decoding device events
     * until the stream ends, a read fails or isSocketConnect is cleared.
     */
    private Runnable socketCmd = new Runnable() {
        @Override
        public void run() {
            try {
                Message msg = Message.obtain();
                msg.what = START;
                nHandler.sendMessage(msg);
                // One heartbeat thread serves every connection; a reconnect starts none.
                if (heartbeatThread == null) {
                    heartbeatThread = new Thread(mHeartbeatCheck);
                    heartbeatThread.start();
                }
                // Reads the GBK text as a stream of DeviceEventBean objects, one after another,
                // however the camera's writes split or join them.
                JsonReader reader = new JsonReader(new InputStreamReader(socket.getInputStream(), "GBK"));
                Gson gson = new Gson();
                // Checked only between events; a read blocked on a socket that gets closed throws
                // instead, landing in the catch below.
                while (isSocketConnect && !socket.isClosed()) {
                    DeviceEventBean bean = gson.fromJson(reader, DeviceEventBean.class);
                    // Null at the end of the stream, when the camera closed the connection.
                    if (bean != null) {
                        LogUtils.e("event = " + bean.event + ", status = " + bean.status);
                        // 5001 maps to the record messages, 5002 to the SD-card messages and 5003
                        // to the AHD messages; status 0 picks the out/end message and any other
                        // value the insert/start message.
                        switch (bean.event) {
                            case 5001:
                                if (bean.status == 0) {
                                    sendMsg(HANDLER_END);
                                } else {
                                    sendMsg(HANDLER_START);
                                }
                                break;
                            case 5002:
                                if (bean.status == 0) {
                                    sendMsg(MSG_SDCARD_OUT);
                                } else {
                                    sendMsg(MSG_SDCARD_INSERT);
                                }

                                break;
                            case 5003:
                                if (bean.status == 0) {
                                    sendMsg(MSG_AHD_OUT);
                                } else {
                                    sendMsg(MSG_AHD_INSERT);
                                }

                                break;
                            // 5004 edits the cached camera-id menu on the handler's thread: status
                            // 0 removes the entry whose Index equals bean.ID, any other status
                            // adds one unless it is already listed.
                            case 5004:
                                nHandler.post(() -> {
                                    MenuItemBean.MenuBean menuItem = AllWinnerRepository.getInstance().getMenuItem(AllWinnerCommand.IOTYPE_CDR_GET_CAM_ID);
                                    if (bean.status == 0) {
                                        // A missing or empty list has nothing to remove.
                                        if (menuItem == null || menuItem.MenuList == null || menuItem.MenuList.size() <= 0) {
                                            return;
                                        }

                                        Iterator<MenuItemBean.MenuBean.MenuListBean> iterator = menuItem.MenuList.iterator();
                                        while (iterator.hasNext()) {
                                            if (iterator.next().Index == bean.ID) {
                                                iterator.remove();
                                                return;
                                            }
                                        }
                                    } else {
                                        // Without the menu there is no list to add to; a null list
                                        // is created holding just the new entry.
                                        if (menuItem == null) {
                                            return;
                                        }
                                        if (menuItem.MenuList == null) {
                                            List<MenuItemBean.MenuBean.MenuListBean> list = new ArrayList<>();
                                            MenuItemBean.MenuBean.MenuListBean menuListBean = new MenuItemBean.MenuBean.MenuListBean();
                                            menuListBean.Index = bean.ID;
                                            list.add(menuListBean);
                                            menuItem.MenuList = list;
                                        } else {
                                            // Duplicate IDs are skipped, so repeated insert events
                                            // leave a single entry for each lens.
                                            if (menuItem.MenuList.size() > 0) {
                                                boolean contained = false;
                                                for (MenuItemBean.MenuBean.MenuListBean menuListBean : menuItem.MenuList) {
                                                    if (menuListBean.Index == bean.ID) {
                                                        contained = true;
                                                        break;
                                                    }
                                                }

                                                if (!contained) {
                                                    MenuItemBean.MenuBean.MenuListBean menuListBean = new MenuItemBean.MenuBean.MenuListBean();
                                                    menuListBean.Index = bean.ID;
                                                    menuItem.MenuList.add(menuListBean);
                                                }
                                            } else {
                                                MenuItemBean.MenuBean.MenuListBean menuListBean = new MenuItemBean.MenuBean.MenuListBean();
                                                menuListBean.Index = bean.ID;
                                                menuItem.MenuList.add(menuListBean);
                                            }
                                        }
                                    }
                                });
                                break;
                        }


                    } else {
                        // The end of the stream ends this thread; nothing in this loop reconnects.
                        break;
                    }

                }
            } catch (IOException | JsonParseException e) {
                LogUtils.e(e.getMessage());
                e.printStackTrace();
            }
        }
    };

    /**
     * Starts the stream for the current cameraId unless paused; it is posted only through
     * delayStartPreView, which keeps at most one pending.
     */
    private Runnable delayStartPreViewTask = new Runnable() {
        @Override
        public void run() {
            if (isPaused) {
                return;
            }
            mView.initPlayView(cameraId);
        }
    };

    /**
     * Last link of the START chain: reads the record status so the record button is right, then
     * starts the stream; a failed query still starts it and shows not recording.
     */
    private ResponCallback getSupportDoubleCameraResponseCallback = new ResponCallback() {
        @Override
        public void onResponse() {
            AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_GETRECORDSTATUS, RecordStatusBean.class, new GetCallback<RecordStatusBean>() {
                @Override
                public void onSuccess(int cmdId, RecordStatusBean result) {
                    // A null result or RecodStatus 0 counts as not recording.
                    AllWinnerCamera.isRecording = result != null && result.RecodStatus != 0;
                    mView.showRecordState(AllWinnerCamera.isRecording);
                    mView.initPlayView(cameraId);
                }

                @Override
                public void onFailed(int cmdId, String error) {
                    mView.initPlayView(cameraId);
                    mView.showRecordState(false);

                }
            });
        }
    };

    /**
     * Consecutive playback errors, reset by onLoadComplete; onPlayError gives up once it reaches
     * 3, so the stream is tried at most four times in a row: the first try plus three retries.
     */
    private int retryCount = 0;

    @Override
    public void detachView() {
        super.detachView();
        // Stops the heartbeat loop and suppresses END handling. Closing the socket ends the reader
        // loop; the field keeps the closed socket, which that loop still reads.
        isDestroyed = true;
        VoiceManager.isCameraBusy = false;
        if (socket != null && socket.isConnected()) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (heartbeatThread != null) {
            heartbeatThread.interrupt();
        }
        WifiUtil.setDefaultNetwork(false);
    }

    @Override
    public void init() {
        // Resets the static mode to video, so recordShot records rather than takes photos until
        // the mode changes.
        AllWinnerCamera.mode = AllWinnerCamera.MODE_VIDEO;
        // Must run before the heartbeat starts, since isWifiConnected uses this manager, and
        // before any END message, which reads app.
        mWifiManager = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        app = App.getInstance();
    }


    @Override
    public void startConnectThread() {

    }

    @Override
    public void onStartPlay() {

    }

    @Override
    public void setResolution(int width, int height) {

    }

    /**
     * Connects on a new thread with a 5-second timeout; any exception, the timeout included, is
     * reported to the handler as END.
     */
    @Override
    public void connectSocket() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Closing the last connection ends its reader thread.
                    if (socket != null) {
                        socket.close();
                    }
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(API.IP, API.SOCKET_PORT), 5000);
                    isSocketConnect = true;
                    // The reader thread sends START, which begins the status queries, and starts
                    // the heartbeat on the first connection.
                    new Thread(socketCmd).start();

                } catch (Exception e) {
                    sendMsg(END);
                }
            }
        }).start();
    }


    /**
     * Second link of the START chain: stores the version on the camera singleton, sets
     * FORBID_GET_TIME for one firmware family, then queries the second-lens status whatever the
     * outcome.
     */
    private void getCameraVersion() {
        AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_GETVERSION, VersionInfoBean.class, new GetCallback<VersionInfoBean>() {
            @Override
            public void onSuccess(int cmdId, VersionInfoBean result) {
                // The flag is changed only when sp contains the fixed marker text and Version is
                // not empty; otherwise it keeps its earlier value.
                if (!TextUtils.isEmpty(result.sp) && result.sp.contains("qicheng") &&  !TextUtils.isEmpty(result.Version)) {
                    // A six-digit year and month ending the version is checked here; the end of
                    // a longer run of digits, such as a twelve-digit stamp, is left to the check
                    // below.
                    Pattern pattern = Pattern.compile("(?<!\\d)\\d{6}$");
                    Matcher matcher = pattern.matcher(result.Version);
                    // Six-digit strings compare as text in date order: a version ending 202105 is
                    // at most the bound and sets the flag, while 202108 falls through to the
                    // twelve-digit check.
                    if (matcher.find() && matcher.group(0).compareTo("202106") <= 0) {
                        AllWinnerCamera.FORBID_GET_TIME = true;
                    } else {
                        // The first run of twelve digits is compared as text with the
                        // eight-character bound: 202106071200 is greater because it starts with
                        // the bound and is longer, while 202106011230 is smaller and sets the
                        // flag.
                        pattern = Pattern.compile("\\d{12}");
                        matcher = pattern.matcher(result.Version);
                        if (matcher.find() && matcher.group(0).compareTo("20210607") <= 0) {
                            AllWinnerCamera.FORBID_GET_TIME = true;
                        } else {
                            AllWinnerCamera.FORBID_GET_TIME = false;
                        }
                    }
                }
                AllWinnerCamera.getInstance().version = result.Version;
                getSupportDoubleCamera(getSupportDoubleCameraResponseCallback);
            }

            @Override
            public void onFailed(int cmdId, String error) {
                getSupportDoubleCamera(getSupportDoubleCameraResponseCallback);
            }
        });
    }

    private void getCustomCameraVersion() {
    }

    /**
     * Third link: AHDStatus 1 shows the inset at the orientation's position, and any other value,
     * a null result or a failed query hides it with -1; the given callback then continues the
     * chain.
     */
    private void getSupportDoubleCamera(ResponCallback responCallback) {
        AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_GETAHDSTATUS, AhdStatusBean.class, new GetCallback<AhdStatusBean>() {
            @Override
            public void onSuccess(int cmdId, AhdStatusBean result) {
                if (result != null) {
                    suportDoubleCam = result.AHDStatus == 1;//1-插入 0-没插入
                    if (suportDoubleCam) {
                        mView.showPip(isPortrait ? 0 : 1);
                    } else {
                        mView.showPip(-1);
                    }
                } else {
                    mView.showPip(-1);
                }
                if (responCallback != null) {
                    responCallback.onResponse();
                }

                // Runs after the callback, so on a multi-lens camera it overrides a -1 set just
                // above.
                if (multiCam) {
                    mView.showPip(isPortrait ? 0 : 1);
                }

                getCustomCameraVersion();
            }

            @Override
            public void onFailed(int cmdId, String error) {
                suportDoubleCam = false;
                mView.showPip(-1);
                if (responCallback != null) {
                    responCallback.onResponse();
                }

                if (multiCam) {
                    mView.showPip(isPortrait ? 0 : 1);
                }

                getCustomCameraVersion();
            }
        });
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    @Override
    public void initOrientation() {
        isPortrait = App.getInstance().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(isPortrait);
    }

    @Override
    public void changeMode(int mode) {

    }

    /**
     * Removing first makes repeated calls within the delay collapse into one start timed from the
     * last call; onEnd followed soon after by onPlayError starts the stream once, 300 ms after the
     * second call.
     */
    public void delayStartPreView(int delay) {
        nHandler.removeCallbacks(delayStartPreViewTask);
        nHandler.postDelayed(delayStartPreViewTask, delay);
    }

    @Override
    public String getState(int cmdId) {
        return null;
    }

    @Override
    public String getStateId(int cmdId) {
        return null;
    }

    /**
     * Redraws the inset for the new orientation only when one is in use, for a second lens or a
     * multi-lens camera.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        isPortrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(isPortrait);
        if (suportDoubleCam || multiCam) {
            mView.showPip(isPortrait ? 0 : 1);
        }
    }

    /**
     * The socket threads use this to hand work to nHandler's thread.
     */
    private void sendMsg(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        nHandler.sendMessage(msg);
    }


    @Override
    public void onPause() {
        isPaused = true;
    }

    /**
     * Reruns the status chain on the existing connection rather than reconnecting; the START
     * branch repeats every query and ends in a new stream start.
     */
    @Override
    public void onRestart() {
        mView.showLoading(app.getString(R.string.Are_connected_camera));
        isStop = false;
        socketflag = true;
        sendMsg(START);
    }

    @Override
    public void onStop() {
        isStop = true;
        socketflag = false;

    }

    /**
     * At or above 100 the buffering overlay is hidden; any lower value keeps the buffering spinner
     * up.
     */
    @Override
    public void onBufferChanged(float percent) {
        if (percent >= 100.00) {
            mView.hideLoading();
        } else {
            mView.showLoading(app.getString(R.string.in_the_buffer));
        }
    }

    /**
     * A successful load resets the retry budget, so later errors get their three retries again.
     */
    @Override
    public void onLoadComplete() {
        retryCount = 0;
        mView.queryRecordTime();
        mView.hideLoading();
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(app, app.getString(R.string.Check_connection));
        mView.exit();
    }

    /**
     * Traced: errors at counts 0, 1 and 2 each bump the count and retry after 300 ms; the fourth
     * error in a row, at count 3, exits the screen.
     */
    @Override
    public void onPlayError() {
        LogUtils.e("onPlayError " + retryCount);
        if (retryCount == 3) {
            mView.hideLoading();
            ToastUtil.showShortToast(app, app.getString(R.string.Abnormal_play));
            mView.exit();
        } else {
            retryCount++;
            delayStartPreView(300);
        }
    }

    /**
     * An ended stream restarts after half a second, through the same single pending start that
     * retries use.
     */
    @Override
    public void onEnd() {
        delayStartPreView(500);
    }

    /**
     * Does nothing when the card status is null or 1, the value the card-out event sets; otherwise
     * takePhotoEnd closes the view's photo state on success and failure alike.
     */
    @Override
    public void takePhoto() {
        SdcardStatusBean sdcardStatusBean = AllWinnerRepository.getInstance().getmSdcardStatus();
        boolean slotNormal = sdcardStatusBean != null && sdcardStatusBean.disk_status != 1;
        if (!slotNormal) {
            return;
        }
        mView.startTakePhoto();
        mView.showLoading(App.getInstance().getString(R.string.please_wait));
        AllWinnerCommand.setCmd(AllWinnerCommand.IOTYPE_CDR_REMOTETAKEPHOTO, "0", new SetCallBack() {
            @Override
            public void success(int cmdId, String value, SetResponse response) {
                mView.hideLoading();
                mView.showToast(R.string.takephoto_sucess);
                mView.takePhotoEnd();
            }

            @Override
            public void failed(int cmdId, String value, String error) {
                mView.showToast(R.string.takephoto_failed);
                mView.hideLoading();
                mView.takePhotoEnd();
            }
        });
    }

    /**
     * Without the camera-id menu it flips cameraId between 0 and 1 and restarts the stream
     * locally; with the menu it asks the camera to move to the next listed lens and restarts the
     * same stream index once confirmed.
     */
    @Override
    public void changePip() {
        MenuItemBean.MenuBean menuItem = AllWinnerRepository.getInstance().getMenuItem(AllWinnerCommand.IOTYPE_CDR_GET_CAM_ID);
        if (menuItem == null) {
            mView.showLoading(App.getInstance().getString(R.string.please_wait));
            mView.stopPreview();
            // The icon follows the switch: going from lens 0 to 1 shows dualcam_behind, and from 1
            // to 0 dualcam_front.
            int resId = cameraId == 0 ? R.drawable.dualcam_behind : R.drawable.dualcam_front;
            cameraId = 1 - cameraId;
            mView.respChangePip(resId);
            mView.initPlayView(cameraId);
            return;
        }
        // An empty menu leaves nothing to switch to, so the running preview is left as is.
        if (menuItem.MenuList == null || menuItem.MenuList.size() <= 0) {
            return;
        }
        mView.showLoading(App.getInstance().getString(R.string.please_wait));
        mView.stopPreview();
        // value is the next Index as a string; success parses it back into curCameraId, while
        // failure restarts the preview stopped above.
        AllWinnerCommand.setCmd(menuItem.Cmd, String.valueOf(findNextCamId()), new SetCallBack() {
            @Override
            public void success(int cmdId, String value, SetResponse response) {
                curCameraId = Integer.parseInt(value);
                mView.initPlayView(cameraId);
            }

            @Override
            public void failed(int cmdId, String value, String error) {
                mView.startPreview();
            }
        });
    }

    /**
     * Cycles through the menu list in order: with entries 0, 2, 5 and curCameraId 5 it returns 0;
     * a curCameraId not in the list counts as position 0 and gives 2. The menu must exist, which
     * changePip checks.
     */
    private int findNextCamId() {

        MenuItemBean.MenuBean menuItem = AllWinnerRepository.getInstance().getMenuItem(AllWinnerCommand.IOTYPE_CDR_GET_CAM_ID);
        if (menuItem.MenuList == null || menuItem.MenuList.size() <= 0) {
            return curCameraId;
        }
        int pos = 0;
        for (int i = 0; i < menuItem.MenuList.size(); i++) {
            if (menuItem.MenuList.get(i).Index == curCameraId) {
                pos = i;
                break;
            }
        }

        return menuItem.MenuList.get((pos + 1) % menuItem.MenuList.size()).Index;
    }

    /**
     * Calls synchronizeTime before the first connection; reconnects go through connectSocket
     * alone.
     */
    @Override
    public void firstConnectSocket() {
        AllWinnerCommand.synchronizeTime();
        connectSocket();
    }

    /**
     * In video mode it toggles recording from the shared flag; starting needs a card status that
     * is known and not 1, while stopping never checks the card. Any other mode takes a photo.
     */
    @Override
    public void recordShot() {
        if (AllWinnerCamera.mode == AllWinnerCamera.MODE_VIDEO) {
            if (AllWinnerCamera.isRecording) {
                toggleRecordStatus(false);
            } else {

                SdcardStatusBean sdcardStatusBean = AllWinnerRepository.getInstance().getmSdcardStatus();
                boolean slotNormal = sdcardStatusBean != null && sdcardStatusBean.disk_status != 1;
                if (slotNormal) {
                    toggleRecordStatus(true);
                }
            }
        } else {
            takePhoto();
        }
    }

    /**
     * Sends 1 to start and 0 to stop; success updates only the view and does not set
     * AllWinnerCamera.isRecording, which the record events change. Failure only hides the spinner.
     */
    private void toggleRecordStatus(final boolean isRecording) {
        mView.showLoading(app.getString(isRecording ? R.string.Opening_record : R.string.msg_center_stop_recording));
        AllWinnerCommand.setCmd(AllWinnerCommand.IOTYPE_CDR_REMOTERECORD_SWITCH, isRecording ? "1" : "0", new SetCallBack() {
            @Override
            public void success(int cmdId, String value, SetResponse response) {
                mView.showRecordState(isRecording);
                mView.hideLoading();
            }

            @Override
            public void failed(int cmdId, String value, String error) {
                mView.hideLoading();
            }
        });
    }


    /**
     * Only clears the pause flag; a START skipped while paused is not resent here, since onRestart
     * does that.
     */
    @Override
    public void onResume() {
        isPaused = false;
    }


}
