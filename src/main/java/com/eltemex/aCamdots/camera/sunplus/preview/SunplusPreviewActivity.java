/*
 * Shows the live video preview of a Wi-Fi camera driven through the Sunplus SDK wrappers and lets
 * the user take photos, start or stop recording, switch between photo and video modes, toggle
 * camera sound, switch the picture-in-picture source, and open settings or the file lists. The int
 * curMode is the shared state machine; it is read and written both on the main thread and on a
 * single-thread executor that runs the blocking camera calls. SDK events and this class's own
 * result codes all arrive as messages on mCameraHandler, which moves results from the background
 * back to the UI. initData builds the presenter and camera objects, onStart registers SDK event
 * listeners and submits onStartThread, onResume and onPause start and stop the stream, and
 * onDestroy ends the camera session on an IO thread.
 */
package com.eltemex.aCamdots.camera.sunplus.preview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.product.ISunplusCamera;
import com.eltemex.aCamdots.camera.sunplus.ExitApp;
import com.eltemex.aCamdots.camera.sunplus.Log.AppLog;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.MyCamera;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraAction;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraState;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.FileOperation;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.SDKEvent;
import com.eltemex.aCamdots.camera.sunplus.ScreenStatusReceiver;
import com.eltemex.aCamdots.camera.sunplus.filemanager.SunplusFileActivity;
import com.eltemex.aCamdots.camera.sunplus.filemanager.SunplusVideoActivity;
import com.eltemex.aCamdots.camera.sunplus.function.PhotoCapture;
import com.eltemex.aCamdots.camera.sunplus.setting.SunplusSettingActivity;
import com.eltemex.aCamdots.camera.sunplus.tool.SunplusMinuteFileDownloadManager;
import com.eltemex.aCamdots.databinding.ActivitySunplusPreviewBinding;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.util.UIUtils;
import com.eltemex.aCamdots.util.VoiceManager;
import com.evsalor.pancam.customer.surface.ICatchSurfaceContext;
import com.evsalor.reliant.customer.type.ICatchStreamParam;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.libcommon.utils.ToastUtil;
import com.pelnotix.libmediacomponent.components.media.PreviewControlView;
import com.pelnotix.libmediacomponent.components.media.PreviewPlayerView;
import com.pelnotix.libmediacomponent.engine.streaming.MediaStreamPlayer;
import com.youth.banner.util.LogUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the view half of SunplusPreviewContract; the presenter owns the stream player and calls
 * back into initPreviewPlayerView, startPreview and stopPreview.
 */
public class SunplusPreviewActivity
        extends BaseActivity<ActivitySunplusPreviewBinding>
        implements View.OnClickListener, SunplusPreviewContract.View {
    private static final String TAG = SunplusPreviewActivity.class.getSimpleName();
    /**
     * Local message codes for mCameraHandler; they share one switch with the SDK event codes (4 to
     * 20), so their values must stay clear of those.
     */
    private static final int ON_START = 3;
    private static final int MODE_CHANGE_FAILED = 2;
    private static final int MODE_CHANGE_SUCCESS = 1;
    /**
     * Sent with a 15000 ms delay when a photo starts, so isTakePhotoing is cleared even if no
     * capture-completed event ever arrives.
     */
    private static final int TAKE_PHOTO_TIME_OUT = -1;
    /**
     * Sent 5000 ms after GoFileManagerTask stops a recording; its handler fires
     * mStopRecordCallback with false.
     */
    private static final int STOP_TIME_OUT = -2;
    /**
     * Guard checked by most click branches; set when a capture starts and cleared by the
     * capture-completed event, the SD-full event, the photo timeout or the in-recording snapshot
     * task.
     */
    private boolean isTakePhotoing;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private ExecutorService executor;
    /**
     * Incremented per file-added event and reset to 0 whenever recording stops.
     */
    private int fileAddCount;
    /**
     * Set true after the preview is stopped to leave for settings or the file manager, and reset
     * in onStop.
     */
    private boolean hadStop;
    private SunplusPreviewPresenter sunplusPreviewPresenter;
    private MyCamera mICatchCamera;
    // 1: photo preview, 2: taking photo, 3: video preview, 4: recording
    private int curMode;
    /**
     * Elapsed recording seconds shown by recordTimer; seeded from the camera in init, zeroed by
     * stopRecordTime, and also used to ignore stop taps during the first seconds.
     */
    private int recordTime;
    /**
     * Preview cache time read from the camera, held at a floor of 200.
     */
    private int cacheTime;
    /**
     * Non-null only between GoFileManagerTask.onPostExecute and the STOP_TIME_OUT message that
     * invokes and clears it.
     */
    private StopRecordCallback mStopRecordCallback;
    private ISunplusCamera mSunplusCamera;
    private CameraAction mCameraAction;
    private CameraState mCameraState;
    private CameraProperties mCameraProperties;
    /**
     * Tracks the current orientation; the fullscreen button requests the opposite one.
     */
    private boolean isPortrait = true;
    private ConstraintLayout.LayoutParams videoViewPortraitLayoutParams;
    private ConstraintLayout.LayoutParams videoViewLandLayoutParams;

    RelativeLayout rl_novatek_camera;
    RelativeLayout horizontal_frame;
    private RelativeLayout mRlTitle;
    private TextView mBack;
    private RelativeLayout mVideoFrame;
    private ImageView mIvRecord;
    private boolean sdCardFullWarning;
    private ImageView mIvFullscreen;
    private RelativeLayout mRlBottom;
    private boolean supportStreaming;
    private PreviewPlayerView previewPlayerView;

    private SDKEvent mSDKEvent;

    private int currentCodec = 149;

    private ICatchStreamParam defaultStreamParam = null;

    private ICatchSurfaceContext iCatchSurfaceContext;
    /**
     * 0 or another value reported by the camera; the switch-camera click toggles between 0 and 1.
     */
    private int mCurPip;
    public void pictureVisible(boolean visible) {
    }

    /**
     * Handler created on the main thread, so every branch runs there; SDKEvent posts camera events
     * to it and background tasks post mode-change results.
     */
    private Handler mCameraHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    LogUtils.e("handleMessage: EVENT_BATTERY_ELETRIC_CHANGED");
                    break;
                case 6:
                    LogUtils.e("handleMessage: EVENT_CAPTURE_START");
                    break;
                case 5:
                    LogUtils.e("handleMessage: EVENT_CAPTURE_COMPLETED");
                    // A real completion arrived, so the pending timeout is dropped before it can
                    // fire.
                    mCameraHandler.removeMessages(TAKE_PHOTO_TIME_OUT);
                    isTakePhotoing = false;
                    // Queued on the single executor, so it runs after any takePhotoThread still
                    // working there; only a mode still at 2 (taking photo) is moved back to 1 with
                    // a success toast.
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            if (curMode == 2) {
                                curMode = 1;

                                showToast(R.string.takephoto_sucess);
                            }
                        }
                    });
                    break;
                case 16:
                    LogUtils.e("handleMessage: EVENT_FW_UPDATE_COMPLETED");
                    break;
                case 17:
                    LogUtils.e("handleMessage: EVENT_FW_UPDATE_POWEROFF");
                    break;
                case 7:
                    hidepDialog();
                    isTakePhotoing = false;
                    LogUtils.e("handleMessage: EVENT_SD_CARD_FULL");
                    // The storage-full toast appears only in recording modes 4 and 5; the busy
                    // flag is cleared in every mode.
                    if (curMode == 4 || curMode == 5) {
                        showToast(R.string.wifi_camera_storage);
                    }
                    break;
                case 10:
                    LogUtils.e("handleMessage: EVENT_FILE_ADDED");
                    fileAddCount++;
                    break;
                case 12:
                    hidepDialog();
                    LogUtils.e("handleMessage: EVENT_TIME_LAPSE_STOP");
                    break;
                case 9:
                    hidepDialog();
                    LogUtils.e("handleMessage: EVENT_VIDEO_ON");
                    // The camera reports that recording began: mode 3 goes to 4 and the timer
                    // display starts, mode 7 goes to 5.
                    if (curMode == 3) {
                        curMode = 4;
                        showRecordState(true);
                        LogUtils.e(TAG + "EVENT_VIDEO_ON 开启录制");
                    } else if (curMode == 7) {
                        curMode = 5;
                    }
                    break;
                case 8:
                    hidepDialog();
                    LogUtils.e("handleMessage: EVENT_VIDEO_OFF");
                    // The camera stopped recording on its own; stopVideoCapture is still issued
                    // before returning to video preview mode 3 and resetting the timer.
                    if (curMode == 4 || curMode == 5) {
                        mCameraAction.stopVideoCapture();
                        curMode = 3;
                        showRecordState(false);
                        LogUtils.e(TAG + "EVENT_VIDEO_OFF 关闭录制");
                    }
                    break;
                case 15:
                    LogUtils.e("handleMessage: EVENT_VIDEO_RECORDING_TIME");
                    break;
                case 14:
                    LogUtils.e("handleMessage: EVENT_FILE_DOWNLOAD");
                    break;
                case 11:
                    hidepDialog();
                    LogUtils.e("handleMessage: EVENT_CONNECTION_FAILURE");
                    // A lost connection stops the stream and closes the screen.
                    stopPreview();
                    finish();
                    break;
                case 13:
                    hidepDialog();
                    LogUtils.e("handleMessage: EVENT_SERVER_STREAM_ERROR");
                    break;
                case 20:
                    // Event 20 hides the no-card notice and event 19 shows it; the visibility
                    // checks keep repeated events from resetting the view.
                    if (mBinding.tvNoCardNotice.getVisibility() == View.VISIBLE) {
                        mBinding.tvNoCardNotice.setVisibility(View.GONE);
                    }
                    break;
                case 19:
                    if (mBinding.tvNoCardNotice.getVisibility() == View.GONE) {
                        mBinding.tvNoCardNotice.setVisibility(View.VISIBLE);
                    }
                    break;
                // Posted by onStartThread only after the camera accepted the mode for curMode, so
                // the buttons are redrawn for that mode.
                case ON_START:
                    changeModeView();
                    break;
                case MODE_CHANGE_SUCCESS:
                    // The mode change may alter the stream, so the video size is reset and the
                    // buttons redrawn before the presenter restarts the stream.
                    mSunplusCamera.resetVideoSize();
                    changeModeView();
                    hidepDialog();
                    // the switch stopped the preview first
                    sunplusPreviewPresenter.startPreview();
                    break;
                case MODE_CHANGE_FAILED:
                    // The preview stopped before the switch is restarted even on failure, so the
                    // user keeps a live view in the old mode.
                    sunplusPreviewPresenter.startPreview();
                    hidepDialog();
                    showToast(getString(R.string.set_failure));
                    hidepDialog();
                    break;
                case TAKE_PHOTO_TIME_OUT:
                    // Only the busy flag is cleared; curMode may remain at 2 until a
                    // capture-completed event arrives.
                    isTakePhotoing = false;
                    break;
                case STOP_TIME_OUT:
                    // Passing false means navigation then depends only on the stop result that
                    // GoFileManagerTask already captured.
                    if (mStopRecordCallback != null) {
                        mStopRecordCallback.onCallBack(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sunplus_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The screen stays on while this activity is visible. init must come first because
        // initView reads mCameraProperties and initPreviewPlayer needs the presenter it creates.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
        initView();
        sunplusPreviewPresenter.initPreviewPlayer();
        initEvent();

        registSreenStatusReceiver();

        // Any file download in progress is cancelled and the minute-file download manager stopped
        // before the preview starts.
        FileOperation.getInstance().cancelDownload();

        SunplusMinuteFileDownloadManager.getInstance().stop();
        // Registered so ExitApp can close this activity; removed again in onDestroy.
        ExitApp.getInstance().addActivity(this);

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in initData.
        unregisterReceiver(mScreenStatusReceiver);

        // isCameraBusy stays true until destroySession finishes on the IO thread; the network
        // check runs after the session is gone.
        VoiceManager.isCameraBusy = true;
        ArchTaskExecutor.getIOThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                mSunplusCamera.destroySession();
                VoiceManager.isCameraBusy = false;
                WifiUtil.getInstance().checkAvailableNetwork(SunplusPreviewActivity.this);
            }
        });

        // ExecutorService.shutdown accepts no new tasks but still runs those already queued.
        sunplusPreviewPresenter.detachView();
        executor.shutdown();
        ExitApp.getInstance().removeActivity(this);
        super.onDestroy();
        WifiUtil.setDefaultNetwork(false);
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    /**
     * Reaches the player's private controller field by reflection to set up its bars; if the field
     * is missing or inaccessible, the error is printed and only this bar setup is skipped.
     */
    protected void init() {
        try {
            Field f = PreviewPlayerView.class.getDeclaredField("controller");
            f.setAccessible(true);
            PreviewControlView controller = (PreviewControlView) f.get(mBinding.previewPlayerView);
            // 初始化控制条
            mBinding.previewPlayerView.setAlwaysHideBars(false);
            // 是否显示顶部控制条
            controller.showOrHideTopBar(true);
            // 重新[隐藏控制条]
            mBinding.previewPlayerView.setAlwaysHideBars(true);
            // 返回按钮
            controller.setBackIcon(R.drawable.bg_color_transport);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The presenter is attached before init so any callback it makes already has a view.
        sunplusPreviewPresenter = new SunplusPreviewPresenter();
        sunplusPreviewPresenter.attachView(this);
        sunplusPreviewPresenter.init();
        // One thread, so mode switches, photo captures, onStartThread and the settings task run
        // one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();

        mSunplusCamera = CameraFactory.getInstance().getSunplusCamera();

        // Camera objects come from the camera the manager holds as current; later code uses
        // mCameraProperties and mCameraAction without null checks.
        mICatchCamera = ICatchCameraManager.getInstance().getCurCamera();
        mCameraProperties = mICatchCamera.getCameraProperties();
        mCameraAction = mICatchCamera.getCameraAction();
        mCameraState = mICatchCamera.getCameraState();

        sdCardFullWarning = false;
        // The starting mode is video preview (3) when the camera reports support for mode 42,
        // otherwise photo preview (1).
        if (!mCameraProperties.cameraModeSupport(42)) {
            curMode = 1;
        } else {
            curMode = 3;
        }
        cacheTime = mCameraProperties.getPreviewCacheTime();
        Log.e("1111", "-----------cacheTime =" + cacheTime);
        // Example: a reported 150 becomes 200, while 350 is kept.
        if (cacheTime < 200) {
            cacheTime = 200;
        }
        // Seeds the timer, so a recording already running resumes counting from the camera's value
        // instead of from zero.
        recordTime = mCameraProperties.getVideoRecordingTime();

    }

    protected void initView() {
        // The title is the last saved SSID, or empty if none is stored.
        setTitle(SpUtils.getString(CameraFactory.KEY_LAST_SSID, ""));
        mBinding.ilHead.ivRight.setBackgroundResource(R.drawable.iv_setting);
        mBinding.ilHead.ivRight.setVisibility(View.VISIBLE);

        rl_novatek_camera = findViewById(R.id.rl_novatek_camera);
        horizontal_frame = findViewById(R.id.horizontal_frame);
        mRlTitle = findViewById(R.id.rl_title);
        mBack = findViewById(R.id.back);
        mVideoFrame = findViewById(R.id.video_frame);
        mIvRecord = findViewById(R.id.iv_record);
        mIvFullscreen = findViewById(R.id.iv_fullscreen);
        mRlBottom = findViewById(R.id.rl_bottom);

        previewPlayerView = findViewById(R.id.preview_player_view);

        // 设置全屏显示
        previewPlayerView.setFullScreenStatus(true);

        // The record indicator's drawable must be an AnimationDrawable; it keeps running and only
        // its visibility changes later.
        AnimationDrawable animation = (AnimationDrawable) mIvRecord.getDrawable();
        animation.start();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        initParams(dm);
        // The fullscreen and sound overlays start visible and disappear after 3 s.
        autoHideView();

        // Returns before the dual-camera check when no properties object exists.
        if (mCameraProperties == null) return;
        int val = mCameraProperties.getCurrentPropertyValue(55232);
        // Dual-camera support is on only when property 55232 reads 1; the current pip value is
        // then taken from getCurrentBurstNum.
        isSuportDoubleCam = (val == 1);
        if (val == 1) {
            mCurPip = mCameraProperties.getCurrentBurstNum();
            updatePip(mCurPip);
        }
    }

    private boolean isSuportDoubleCam = false;

    /**
     * Only mode 4 counts here, so mode 5 is not treated as recording by the click guards.
     */
    private boolean isRecording() {
        return curMode == 4;
    }

    /**
     * Callers return right away on false and skip the isClickable reset at the end of onClick, so
     * this method restores it itself.
     */
    private boolean checkRecording() {
        if (isRecording()) {
            showToast(R.string.stop_recording_first);
            isClickable = true;
            return false;
        } else {
            return true;
        }
    }

    private void updatePip(int pip) {
        mCurPip = pip;
    }

    /**
     * The presenter prepares and starts the stream each time the screen returns; onPause stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sunplusPreviewPresenter.initPreview();
        sunplusPreviewPresenter.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sunplusPreviewPresenter.stopPreview();
    }

    /**
     * Shows the wait dialog, which startPreview or a mode-change message later hides. The sound
     * buttons are hidden unless property 55217 exists with more than one supported value, and they
     * are selected when its current value is 1.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showpDialog();


        if (!mCameraProperties.hasFuction(55217)) {
            mBinding.ivCameraVoice.setVisibility(View.GONE);
            mBinding.ivLandCameraVoice.setVisibility(View.GONE);
        } else {
            List<Integer> values = mCameraProperties.getSupportedPropertyValues(55217);
            if (values != null && values.size() > 1) {
                int currentValue = mCameraProperties.getCurrentPropertyValue(55217);
                mBinding.ivCameraVoice.setSelected(currentValue == 1);
                mBinding.ivLandCameraVoice.setSelected(currentValue == 1);
            } else {
                mBinding.ivCameraVoice.setVisibility(View.GONE);
                mBinding.ivLandCameraVoice.setVisibility(View.GONE);
            }
        }
        // These listeners are removed in onStop with the same codes, so the two lists must stay
        // paired.
        sdCardFullWarning = false;
        mSDKEvent.addEventListener();
        mSDKEvent.addCustomizeEvent(20481);
        mSDKEvent.addCustomizeEvent(14081);
        // Runs on the executor, so it comes after any camera task still queued from before.
        executor.submit(onStartThread);

        // loopRecordTime is read off the main thread; until it arrives it stays 0, which disables
        // the loop wrap in recordTimer.
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            if (mCameraProperties != null) {
                loopRecordTime = mCameraProperties.getCurrentPropertyValue(55077);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        hadStop = false;
        mSDKEvent.delEventListener();
        mSDKEvent.delCustomizeEventListener(20481);
        mSDKEvent.delCustomizeEventListener(14081);
    }

    /**
     * Removing before posting restarts the 3 s window instead of stacking hide tasks.
     */
    private void autoHideView() {
        mCameraHandler.removeCallbacks(autoHideViewTask);
        mCameraHandler.postDelayed(autoHideViewTask, 3000);
    }

    /**
     * onStart and onStop use mSDKEvent without a null check, so it is created here with the
     * handler that receives its events.
     */
    @Override
    protected void initEvent() {
        mSDKEvent = new SDKEvent(mCameraHandler);

        mBinding.clVideo.setOnClickListener(this);
        mBinding.clPhoto.setOnClickListener(this);
        mBinding.ivLandChangeMode.setOnClickListener(this);
        mBinding.ivLandSwitchCamera.setOnClickListener(this);
        mBinding.llLandRecordPhoto.setOnClickListener(this);

        mBinding.ivCameraVoice.setOnClickListener(this);
        mBinding.ivLandCameraVoice.setOnClickListener(this);
        mBinding.ivLandFullscreen.setOnClickListener(this);
        mBinding.ivLandFullscreen.setOnClickListener(this);

        mBinding.rlChangeMode.setOnClickListener(this);
        mBinding.rlSwitchCamera.setOnClickListener(this);
        mBinding.rlRecordPhoto.setOnClickListener(this);
        findViewById(R.id.rb_photo_mode).setOnClickListener(this);
        findViewById(R.id.rb_video_mode).setOnClickListener(this);


        mBinding.ilHead.ivRight.setOnClickListener(this);
        mBinding.ivCameraVoice.setOnClickListener(this);
        mIvFullscreen.setOnClickListener(this);
        mVideoFrame.setOnClickListener(this);
    }


    /**
     * Loop-recording length in the same units as recordTime, read from property 55077; 0 or less
     * means the counter never wraps.
     */
    private int loopRecordTime;

    /**
     * Receives screen on and off broadcasts while the activity exists; unregistered in onDestroy.
     */
    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver(this);
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction(Intent.ACTION_SCREEN_ON);
        statusFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStatusReceiver, statusFilter);
    }

    /**
     * Keeps the portrait layout params from the layout and builds landscape params whose 0 by 0
     * size, with all four edges tied to the parent, lets the frame fill the screen.
     */
    private void initParams(DisplayMetrics dm) {
        videoViewPortraitLayoutParams = (ConstraintLayout.LayoutParams) mBinding.videoFrame.getLayoutParams();
        videoViewLandLayoutParams = new ConstraintLayout.LayoutParams(0, 0);       // 全屏显示
        videoViewLandLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        videoViewLandLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        videoViewLandLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        videoViewLandLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    /**
     * Called by the presenter; warns about a missing card or full storage by mode (photo needs at
     * least one image left, other modes need positive recording time), but the stream starts
     * either way.
     */
    @Override
    public void startPreview() {
        hidepDialog();
        mBinding.tvNoCardNotice.setVisibility(View.GONE);
        if (!mCameraProperties.isSDCardExist()) {
            mBinding.tvNoCardNotice.setVisibility(View.VISIBLE);
        } else if (curMode == 1) {
            if (mCameraProperties.getRemainImageNum() < 1) {
                showToast(R.string.wifi_camera_storage);
            }
        } else {
            if (mCameraProperties.getRecordingRemainTime() <= 0) {
                showToast(R.string.wifi_camera_storage);
            }
        }
        if (previewPlayerView == null) {
            return;
        }
        previewPlayerView.startPreview();
    }

    /**
     * Called by the presenter and by the connection-failure branch; does nothing before the player
     * view is found.
     */
    @Override
    public void stopPreview() {
        if (previewPlayerView == null) {
            return;
        }
        previewPlayerView.stopPreview();
    }

    /**
     * Across this class, preview mode 2 is requested for video modes and 1 for photo mode; the
     * call blocks, so it is only made from background threads.
     */
    private boolean changeCameraMode(int previewMode) {
        return changeCameraModeNormal(previewMode);
    }

    private boolean changeCameraModeNormal(int previewMode) {
        LogUtils.e("[Normal] -- Main: changeCameraModeNormal previewMode =" + previewMode);
        boolean changePreviewMode = mCameraAction.changePreviewMode(previewMode);
        AppLog.i(TAG, "end changePreviewMode ret = " + changePreviewMode);
        return changePreviewMode;
    }

    /**
     * Lets executor tasks hand results to the main thread through mCameraHandler.
     */
    private void sendEmptyMessage(int what) {
        mCameraHandler.sendEmptyMessage(what);
    }

    /**
     * Any mode other than 1 is treated as a video mode: the indicator follows whether curMode is 4
     * and the mode button shows the photo icon. Photo mode hides the indicator, resets the timer
     * and clears the record button selection.
     */
    public void changeModeView() {

        if (curMode != 1) {
            showRecordState(curMode == 4);
            // 录像为 [拍照] 按钮
            mBinding.ivChangeMode.setBackgroundResource(R.drawable.live_photo_white);
            mBinding.ivLandChangeMode.setBackgroundResource(R.drawable.live_photo_white);
        } else {
            mIvRecord.setVisibility(View.GONE);
            stopRecordTime();
            mBinding.tvRecordTime.setVisibility(View.GONE);
            // 拍照为 [录像] 按钮
            mBinding.ivChangeMode.setBackgroundResource(R.drawable.live_record_white);
            mBinding.ivLandChangeMode.setBackgroundResource(R.drawable.live_record_white);
            mBinding.rlRecordPhoto.setSelected(false);
            mBinding.llLandRecordPhoto.setSelected(false);
        }
        // 录制时间
        mBinding.tvRecordTime.setVisibility((curMode != 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Starting passes the current recordTime, so the display continues from that value; stopping
     * cancels the timer and resets it to 00:00:00.
     */
    public void showRecordState(boolean recording) {
        mIvRecord.setVisibility(recording ? View.VISIBLE : View.GONE);
        if (recording) {
            startRecordTime(recordTime);
            mBinding.rlRecordPhoto.setSelected(true);
            mBinding.llLandRecordPhoto.setSelected(true);
            mIvRecord.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlRecordPhoto.setSelected(false);
            mBinding.llLandRecordPhoto.setSelected(false);
            mIvRecord.setVisibility(View.GONE);
            stopRecordTime();
        }
    }

    /**
     * Cancels pending ticks before zeroing, so no queued tick can overwrite the reset text.
     */
    private void stopRecordTime() {
        mCameraHandler.removeCallbacks(recordTimer);
        recordTime = 0;
        mBinding.tvRecordTime.setText("00:00:00");
    }

    /**
     * The first tick comes after one second; any earlier timer is removed so only one chain runs.
     */
    private void startRecordTime(int recordTime) {
        this.recordTime = recordTime;
        mCameraHandler.removeCallbacks(recordTimer);
        mCameraHandler.postDelayed(recordTimer, 1000);
    }

    /**
     * Hides only the portrait overlays; the tap handler on the video frame shows them again.
     */
    private Runnable autoHideViewTask = new Runnable() {
        @Override
        public void run() {
            mIvFullscreen.setVisibility(View.GONE);
            mBinding.ivCameraVoice.setVisibility(View.GONE);
        }
    };

    /**
     * isClickable blocks re-entry; branches that return early must restore it themselves, since
     * only a normal finish reaches the reset at the end.
     */
    @Override
    public void onClick(View view) {
        if (!isClickable) {
            return;
        }
        isClickable = false;
        switch (view.getId()) {
            case R.id.rb_photo_mode:
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                // Photo mode can only be chosen from video preview or recording; the stream is
                // stopped here and switchModeThread stops any recording before switching.
                if (curMode == 3 || curMode == 4) {
                    sunplusPreviewPresenter.stopPreview();
                    executor.submit(switchModeThread);
                }
                break;
            case R.id.rb_video_mode:
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                // Video mode can be chosen from modes 1, 8 and 7; switchModeThread switches the
                // camera and then tries to start recording at once.
                if (curMode == 1 || curMode == 8 || curMode == 7) {
                    sunplusPreviewPresenter.stopPreview();
                    executor.submit(switchModeThread);
                }
                break;
            case R.id.rl_record_photo:
            case R.id.ll_land_record_photo:
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                // One button serves three roles by mode: start recording from 3, stop from 4, take
                // a photo from 1; other modes do nothing.
                if (curMode == 3) {
                    if (!mCameraProperties.isSDCardExist()) {
                        showToast(R.string.wifi_sdcard);
                    } else if (mCameraProperties.getRecordingRemainTime() <= 0) {
                        showToast(R.string.wifi_camera_storage);
                    } else {
                        startRecord();
                    }
                } else if (curMode == 4) {
                    // A stop tap is ignored until the timer has reached 2, for example at
                    // recordTime 1.
                    if (recordTime < 2) {
                        isClickable = true;
                        return;
                    }
                    showpDialog(R.string.msg_center_stop_recording);
                    stopRecord();
                } else if (curMode == 1) {
                    if (!mCameraProperties.isSDCardExist()) {
                        showToast(R.string.wifi_sdcard);
                    } else if (mCameraProperties.getRemainImageNum() < 1) {
                        showToast(R.string.wifi_camera_storage);
                    } else {
                        // The timeout is armed before the task is queued, so a capture that never
                        // reports back still releases the busy flag after 15 s.
                        showpDialog();
                        isTakePhotoing = true;
                        mCameraHandler.sendEmptyMessageDelayed(TAKE_PHOTO_TIME_OUT, 15000);
                        curMode = 2;
                        executor.submit(takePhotoThread);
                    }
                }
                break;
            case R.id.iv_fullscreen:
            case R.id.iv_land_fullscreen:
                setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_camera_voice:
            case R.id.iv_land_camera_voice:
                // Writes the opposite of the portrait button's state, then reads the value back so
                // both buttons show what the camera actually holds.
                mCameraProperties.setPropertyValue(55217, !mBinding.ivCameraVoice.isSelected() ? 1 : 0);
                boolean voiceOn = mCameraProperties.getCurrentPropertyValue(55217) != 0;
                mBinding.ivCameraVoice.setSelected(voiceOn);
                mBinding.ivLandCameraVoice.setSelected(voiceOn);
                break;
            case R.id.iv_land_switch_camera:
            case R.id.rl_switch_camera:
                // Without dual-camera support only a toast is shown; otherwise 0 switches to 1 and
                // any other value switches to 0, and mCurPip changes only if the camera accepts.
                if (!isSuportDoubleCam) {
                    showToast(R.string.please_insert_pull_camera_back);
                    break;
                }
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                if (mCurPip == 0) {
                    if (mCameraProperties.switchPip(1)) {
                        updatePip(1);
                    } else {
                        showToast(getString(R.string.set_failure));
                    }
                } else {
                    if (mCameraProperties.switchPip(0)) {
                        updatePip(0);
                    } else {
                        showToast(getString(R.string.set_failure));
                    }
                }
                break;
            case R.id.iv_land_change_mode:
            case R.id.rl_change_mode:
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                // The card and image checks run in every mode, before the check for mode 4, so a
                // missing card is reported even when not recording.
                if (!mCameraProperties.isSDCardExist()) {
                    showToast(R.string.wifi_sdcard);
                    break;
                }
                if (mCameraProperties.getRemainImageNum() < 1) {
                    showToast(R.string.wifi_camera_storage);
                    break;
                }
                // A still taken during recording sets property 55258 to 0 on the executor, posts
                // the result toast to the main thread, then clears the timeout and busy flag.
                if (curMode == 4) {
                    isTakePhotoing = true;
                    mCameraHandler.sendEmptyMessageDelayed(TAKE_PHOTO_TIME_OUT, 15000);
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            if (CameraProperties.getInstance().setPropertyValue(55258, 0)) {
                                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(R.string.takephoto_sucess);
                                    }
                                });
                            } else {
                                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(R.string.takephoto_failed);
                                    }
                                });
                            }
                            mCameraHandler.removeMessages(TAKE_PHOTO_TIME_OUT);
                            isTakePhotoing = false;
                        }
                    });
                } else {
                    showToast(R.string.open_record);
                }
                break;
            case R.id.iv_right:
                // Recording blocks this button through checkRecording; the task then stops the
                // preview and opens settings.
                if (!checkRecording()) return;
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                if (curMode == 4) {
                    showpDialog(R.string.msg_center_stop_recording);
                } else {
                    showpDialog();
                }
                executor.submit(gotoSettingThread);
                break;
            case R.id.cl_photo:
                if (!checkRecording()) return;
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                // Type 32 opens the photo list and 88 the video list, after GoFileManagerTask
                // stops any recording and the preview.
                new GoFileManagerTask(32).execute();
                break;
            case R.id.cl_video:
                if (!checkRecording()) return;
                if (isTakePhotoing) {
                    showToast(R.string.please_wait);
                    break;
                }
                new GoFileManagerTask(88).execute();
                break;
            case R.id.video_frame:
                // Only in portrait does tapping the video toggle the overlays; showing them
                // restarts the 3 s auto-hide, and hiding them cancels it.
                if (isPortrait) {
                    if (mIvFullscreen.getVisibility() == View.VISIBLE) {
                        mIvFullscreen.setVisibility(View.GONE);
                        mBinding.ivCameraVoice.setVisibility(View.GONE);
                        mCameraHandler.removeCallbacks(autoHideViewTask);
                    } else {
                        mIvFullscreen.setVisibility(View.VISIBLE);
                        mBinding.ivCameraVoice.setVisibility(View.VISIBLE);
                        autoHideView();
                    }
                }
                break;
            default:
                break;
        }
        isClickable = true;
    }

    /**
     * Stops recording if needed and the preview, then opens the file screen for mType; the stop
     * runs in doInBackground and navigation happens in onPostExecute.
     */
    private class GoFileManagerTask extends AsyncTask<Void, Void, Boolean> {
        private boolean stopRecording;
        private final int mType;

        public GoFileManagerTask(int type) {
            mType = type;
        }

        /**
         * Runs on the main thread before the background work and decides whether the
         * stop-recording path applies.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (curMode == 4) {
                showpDialog(R.string.msg_center_stop_recording);
                stopRecording = true;
            } else {
                showpDialog();
                stopRecording = false;
            }
        }

        /**
         * Returns false only when stopping the recording fails; UI updates are posted back to the
         * main thread with UIUtils.post.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            if (curMode == 4) {
                fileAddCount = 0;
                if (!mCameraAction.stopVideoCapture()) {
                    return false;
                }
                curMode = 3;
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        showRecordState(false);
                    }
                });
            }
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    stopPreview();
                }
            });
            // Set after the stop request is posted, not after the preview has actually stopped.
            hadStop = true;
            return true;
        }

        /**
         * After stopping a recording, navigation waits for mStopRecordCallback, which only the
         * STOP_TIME_OUT message calls here, 5 s later, with false. Example: result true opens the
         * file screen; result false shows the stop-failed toast.
         */
        @Override
        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);

            if (stopRecording) {
                mCameraHandler.sendEmptyMessageDelayed(STOP_TIME_OUT, 5000);
                mStopRecordCallback = (mustHadResult) -> {
                    mCameraHandler.removeMessages(STOP_TIME_OUT);
                    mStopRecordCallback = null;
                    hidepDialog();
                    if (mustHadResult || result) {
                        goFileManager();
                    } else {
                        showToast(R.string.stop_record_failed);
                    }
                };
            } else {
                goFileManager();
            }
        }

        /**
         * Hides the dialog in every case; a type other than 32 or 88 leaves the user on this
         * screen.
         */
        private void goFileManager() {
            hidepDialog();
            switch (mType) {
                case 32:
                    SunplusFileActivity.start(SunplusPreviewActivity.this, 3, 32);
                    break;
                case 88:
                    SunplusVideoActivity.start(SunplusPreviewActivity.this);
                    break;
            }
        }
    }

    /**
     * The blocking start runs on an IO thread; mode 4 and the timer are set only on the main
     * thread after the camera accepts.
     */
    private void startRecord() {
        showpDialog(R.string.Opening_record);
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            boolean result = mCameraAction.startMovieRecord();
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                if (result) {
                    LogUtils.e(TAG + "  开启录制成功");
                    curMode = 4;
                    showToast(R.string.start_record);
                    LogUtils.e(TAG + "开启录制  curMode == APP_STATE_VIDEO_CAPTURE="
                            + (curMode == 4));
                    showRecordState(curMode == 4);
                    hidepDialog();
                } else {
                    hidepDialog();
                    showToast(R.string.set_failure);
                }
            });
        });
    }

    /**
     * On success the mode returns to 3, the file counter resets and the timer stops; on failure
     * the mode is unchanged.
     */
    private void stopRecord() {
        showpDialog(R.string.msg_center_stop_recording);
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            boolean result = mCameraAction.stopVideoCapture();
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                if (result) {
                    LogUtils.e(TAG + "  停止录制成功");
                    curMode = 3;
                    fileAddCount = 0;
                    hidepDialog();
                    LogUtils.e(TAG + " 停止录制 curMode == APP_STATE_VIDEO_CAPTURE="
                            + (curMode == 4));
                    showRecordState(curMode == 4);
                } else {
                    hidepDialog();
                    showToast(R.string.stop_record_failed);
                }
            });
        });
    }

    /**
     * Runs on the executor after onClick stopped the preview; each path ends with
     * MODE_CHANGE_SUCCESS or MODE_CHANGE_FAILED so the handler restarts the stream.
     */
    private Runnable switchModeThread = new Runnable() {

        @Override
        public void run() {

            // 改变相机模式
            if (curMode == 4) {
                if (!mCameraAction.stopVideoCapture()) {
                    sendEmptyMessage(MODE_CHANGE_FAILED);
                    return;
                }
                curMode = 3;
            }
            // Trace from photo: mode 1 asks for preview mode 2 and becomes 3, then becomes 4 if
            // the card exists, time remains and recording starts. From recording: 4 stops, becomes
            // 3, and falls to the branch below, which switches to photo.
            if (curMode == 1 || curMode == 8 || curMode == 7) {
                if (!changeCameraMode(2)) {
                    sendEmptyMessage(MODE_CHANGE_FAILED);
                    return;
                }
                curMode = 3;
                if (mCameraProperties.isSDCardExist() && mCameraProperties.getRecordingRemainTime() > 0) {
                    if (mCameraAction.startMovieRecord()) {
                        curMode = 4;
                        ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                showToast(R.string.start_record);
                            }
                        });
                    } else {
                        ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                showToast(R.string.start_record_failed);
                            }
                        });
                    }
                }
                sendEmptyMessage(MODE_CHANGE_SUCCESS);
            } else if (curMode == 3) {
                if (!changeCameraMode(1)) {
                    sendEmptyMessage(MODE_CHANGE_FAILED);
                    return;
                }
                curMode = 1;
                sendEmptyMessage(MODE_CHANGE_SUCCESS);
            }

        }
    };

    /**
     * Puts the camera back in the preview mode for curMode when the screen starts, then asks the
     * handler to redraw the mode views.
     */
    private Runnable onStartThread = new Runnable() {

        @Override
        public void run() {
            mCameraProperties.getRemainImageNum();
            mCameraProperties.getRecordingRemainTime();
            boolean result = false;
            // A recording the camera is already making wins over the saved mode: curMode becomes 4
            // and video preview mode 2 is requested.
            if (mCameraState.isMovieRecording()) {
                LogUtils.e("onStart: [Normal] -- Main: restart recording");
                curMode = 4;
                result = changeCameraMode(2);
                if (!result) {
                    return;
                }
            } else if (curMode == 3) {
                LogUtils.e("[Normal] -- Main: curMode == APP_STATE_VIDEO_PREVIEW");
                result = changeCameraMode(2);
                if (!result) {
                    return;
                }
                // In video preview a missing card or zero recording time shows a toast and returns
                // before ON_START, so the mode views are not redrawn by this pass.
                if (!mCameraProperties.isSDCardExist()) {
                    showToastOnUiThread(R.string.wifi_sdcard);
                    return;
                } else {
                    if (mCameraProperties.getRecordingRemainTime() <= 0) {
                        showToastOnUiThread(R.string.wifi_camera_storage);
                        return;
                    }
                }
            } else if (curMode == 1) {
                LogUtils.e("[Normal] -- Main: curMode == ICH_STILL_PREVIEW_MODE");
                result = changeCameraMode(1);
                if (!result) {
                    return;
                }
            }
            // A mode outside 1, 3 and 4 with no recording leaves result false and posts nothing.
            if (result) {
                sendEmptyMessage(ON_START);
            }
        }
    };

    /**
     * Takes one photo. Whether the preview is stopped around the capture depends on property
     * 55044, and the capture path depends on 55280. isTakePhotoing is not cleared here; the
     * capture event or the 15 s timeout clears it.
     */
    private Runnable takePhotoThread = new Runnable() {
        @Override
        public void run() {
            PhotoCapture capture = new PhotoCapture();
            // With PhotoCapture, stopping the preview and reporting completion are left to its
            // listeners, and curMode returns to 1 inside onCompleted.
            if (mCameraProperties.hasFuction(55280)) {
                capture.addOnStopPreviewListener(new PhotoCapture.OnStopPreviewListener() {
                    @Override
                    public void onStop() {
                        if (!mCameraProperties.hasFuction(55044)) {
                            sunplusPreviewPresenter.stopPreview();
                        }
                    }
                });
                capture.setOnCaptureListener(new PhotoCapture.OnCaptureListener() {
                    @Override
                    public void onCompleted() {
                        hidepDialog();
                        showToast(R.string.takephoto_sucess);
                        curMode = 1;
                    }
                });
                capture.startCapture();
            } else {
                // The direct path stops the stream itself, captures synchronously, then restarts
                // it on the main thread once the result toast is shown.
                if (!mCameraProperties.hasFuction(55044)) {
                    sunplusPreviewPresenter.stopPreview();
                }
                boolean ret = mCameraAction.capturePhoto();
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        hidepDialog();
                        if (ret) {
                            showToast(R.string.takephoto_sucess);
                        } else {
                            showToast(R.string.takephoto_failed);
                        }
                        if (!mCameraProperties.hasFuction(55044)) {
                            sunplusPreviewPresenter.startPreview();
                        }
                    }
                });
                // Set on the executor thread right after the capture call, possibly before the
                // main-thread toast runs.
                curMode = 1;
            }
        }
    };

    /**
     * Ticks once per second until removeCallbacks or until the activity is finishing, advancing
     * recordTime and redrawing the HH:MM:SS text.
     */
    private Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            // Loop wrap example: with loopRecordTime 60, a tick at 60 resets to 0 and the
            // increment below shows 00:00:01.
            if (recordTime > 0 && loopRecordTime > 0) {
                if (recordTime % loopRecordTime == 0) {// 循环录像
                    recordTime = 0;
                    Log.e(TAG, "run: " + recordTime);
                }
            }
            recordTime++;
            // Example: 3725 seconds gives hour 1, minute 2, second 5, shown as 01:02:05.
            int hour = recordTime / 3600;
            int minute = (recordTime % 3600) / 60;
            int second = recordTime % 60;
            mBinding.tvRecordTime.setText(String.format("%02d", hour) + ":"
                    + String.format("%02d", minute) + ":" + String.format("%02d", second));
            // Each tick posts the next, so one startRecordTime call keeps the chain alive.
            mCameraHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Shared click lock for onClick; reset at the end of each click or in checkRecording and the
     * early-return branches.
     */
    private boolean isClickable = true;
    /**
     * Runs on the executor: stops recording if needed (on failure only a toast, no navigation),
     * stops the preview, then opens settings on the main thread.
     */
    private Runnable gotoSettingThread = new Runnable() {

        @Override
        public void run() {
            if (curMode == 4) {
                if (!mCameraAction.stopVideoCapture()) {
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            hidepDialog();
                            showToast(R.string.stop_record_failed);
                        }
                    });
                    return;
                }
                curMode = 3;
            }
            // Runs whether or not a recording was stopped, so the indicator and timer reset before
            // leaving.
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    showRecordState(false);
                    stopPreview();
                }
            });
            hadStop = true;
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    hidepDialog();
                    Intent intent = new Intent(SunplusPreviewActivity.this, SunplusSettingActivity.class);
                    // curMode is read when the posted task runs; a value of 3 tells settings the
                    // camera is in video mode.
                    intent.putExtra("is_video_mode", curMode == 3);
                    startActivity(intent);
                }
            });
        }
    };

    /**
     * WaitDialog backs the contract's loading methods.
     */
    @Override
    public void showLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void showLoading(int resId) {
        WaitDialog.show(this, resId);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void showToast(String toastText) {
        ToastUtil.showShortToast(this, toastText);
    }

    @Override
    public void showToast(int toastRes) {
        ToastUtil.showShortToast(this, toastRes);
    }

    /**
     * Called by the presenter once its stream player exists; slow links get render type 0 and
     * others 1, zoom is off and the bars stay hidden.
     */
    @Override
    public void initPreviewPlayerView(MediaStreamPlayer mediaStreamPlayer, boolean speedIsSlow) {
        if (previewPlayerView == null) {
            return;
        }
        previewPlayerView.setAlwaysHideBar(true);
        previewPlayerView.setRenderType(speedIsSlow ? 0 : 1);
        previewPlayerView.enableZoom(false);
        previewPlayerView.setStream(mediaStreamPlayer);
    }

    /**
     * Any orientation other than landscape is treated as portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isPortrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        changeOrientation(isPortrait);
    }

    /**
     * Portrait restores the saved frame params and clears the fullscreen flags; landscape applies
     * the full-screen params and flags, swaps in the landscape console and hides the portrait
     * overlays.
     */
    public void changeOrientation(boolean isPortrait) {
        this.isPortrait = isPortrait;
        mIvFullscreen.setBackgroundResource(isPortrait ? R.drawable.selector_fullscreen : R.drawable.selector_exit_fullscreen);
        if (isPortrait) {
            mVideoFrame.setLayoutParams(videoViewPortraitLayoutParams);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            mBinding.ilHead.clToolbar.setVisibility(View.VISIBLE);
            mBinding.llFile.setVisibility(View.VISIBLE);
            mBinding.llCameraConsole.setVisibility(View.VISIBLE);
            mBinding.llLandConsole.setVisibility(View.GONE);

        } else {
            mVideoFrame.setLayoutParams(videoViewLandLayoutParams);
            mBinding.ilHead.clToolbar.setVisibility(View.GONE);
            mBinding.llFile.setVisibility(View.GONE);
            mBinding.llCameraConsole.setVisibility(View.GONE);
            mBinding.llLandConsole.setVisibility(View.VISIBLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mIvFullscreen.setVisibility(View.GONE);
            mBinding.ivCameraVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every pending handler callback and message (timer, timeouts, auto-hide) with a null
     * token, then stops any recording with a blocking call on the main thread.
     */
    @Override
    protected void goBack() {
        super.goBack();
        mCameraHandler.removeCallbacksAndMessages(null);
        if (curMode == 4) {
            if (mCameraAction.stopVideoCapture()) {
                curMode = 3;
            }
        }
    }
}
