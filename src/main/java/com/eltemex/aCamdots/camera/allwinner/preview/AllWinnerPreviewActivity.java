/*
 * Shows a camera's live video stream and drives the camera's controls from it. A presenter is
 * created in init and attached to this activity; it connects to the camera and calls back through
 * the view methods here to start or stop playback, show recording, audio, SD card and mode state,
 * and switch layouts on rotation. Taps go through onClick, which debounces them, checks SD card
 * and recording state, and then either delegates to the presenter or sends a set command through
 * AllWinnerCommand. One Handler carries the timed jobs: hiding overlay buttons, the once-a-second
 * record clock and re-enabling clicks. The static AllWinnerCamera.isRecording flag is both read
 * and written here.
 */
package com.eltemex.aCamdots.camera.allwinner.preview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.allwinner.filemanager.AllWinnerPhotoFileActivity;
import com.eltemex.aCamdots.camera.allwinner.filemanager.AllWinnerVideoFileActivity;
import com.eltemex.aCamdots.camera.allwinner.sdk.API;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCamera;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCommand;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.GetCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SetCallBack;
import com.eltemex.aCamdots.camera.allwinner.sdk.data.AllWinnerRepository;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.RecordTimeBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SdcardStatusBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SetResponse;
import com.eltemex.aCamdots.camera.allwinner.setting.AllWinnerSettingActivity;
import com.eltemex.aCamdots.databinding.ActivityHisiPreviewBinding;
import com.eltemex.aCamdots.util.VoiceManager;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.medialib.PanoCamViewOnline;

import timber.log.Timber;

/**
 * Implementing PanoCamViewOnline.OnChangeListener lets initPlayView register this activity as the
 * player's listener.
 */
public class AllWinnerPreviewActivity extends BaseActivity<ActivityHisiPreviewBinding> implements AllWinnerPreviewContract.View, View.OnClickListener, PanoCamViewOnline.OnChangeListener {
    private AllWinnerPreviewContract.Presenter mAllWinnerPreviewPresenter;
    private ImageView mIvSetting;
    private TextView mHeadTitle;
    private PanoCamViewOnline mPvVideo;
    private LinearLayout mLlPicture;
    private LinearLayout mLlVideo;
    private LinearLayout mLlPhoto;
    private ImageView mIvVoice;
    private TextView mTvTakePhoto;
    private TextView mTvRecordTime;
    private TextView mTvNoCardNotice;
    private RelativeLayout mRlTitle;
    private RelativeLayout mRlBottom;
    private boolean mVoiceIsOpen;
    /**
     * Set by showPip; while false, the switch-camera buttons only show a toast.
     */
    private boolean isSuportDoubleCam = false;
    /**
     * Starts true and is updated by changeOrientation; it decides whether tapping the player
     * toggles the overlay and which orientation the fullscreen buttons request.
     */
    private boolean isPortrait = true;
    /**
     * Portrait params are the layout's own, captured in initParams; landscape params are built
     * there so changeOrientation can swap between the two.
     */
    private ConstraintLayout.LayoutParams videoViewPortraitLayoutParams;
    private ConstraintLayout.LayoutParams videoViewLandLayoutParams;
    /**
     * Besides running the posted runnables, message 11 resets the record clock text;
     * stopRecordTime sends it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 11) {
                Log.i("handle12", "isok");
                mTvRecordTime.setText("00:00:00");
            }
        }
    };
    /**
     * Hides only the two portrait overlay buttons; autoHideView schedules it and a tap on the
     * player can cancel it.
     */
    private Runnable autoHideViewTask = new Runnable() {
        @Override
        public void run() {
            mBinding.ivCameraVoice.setVisibility(View.GONE);
            mBinding.ivFullscreen.setVisibility(View.GONE);
        }
    };
    /**
     * Debounce flag: onClick clears it and a delayed runnable sets it back 1500 ms later, so every
     * tap in that window is dropped.
     */
    private boolean clickable = true;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hisi_preview;
    }

    /**
     * Must run before initView, because initView calls firstConnectSocket and initOrientation on
     * the presenter created here.
     */
    protected void init() {
        mAllWinnerPreviewPresenter = new AllWinnerPreviewPresenter();
        mAllWinnerPreviewPresenter.attachView(this);
        mAllWinnerPreviewPresenter.init();
    }

    /**
     * The landscape params have width and height 0 and are pinned to all four parent edges; in
     * ConstraintLayout a 0 size means match constraints, so the video frame fills the screen.
     */
    private void initParams(DisplayMetrics metric) {
        videoViewPortraitLayoutParams = (ConstraintLayout.LayoutParams) mBinding.videoFrame.getLayoutParams();
        videoViewLandLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
        videoViewLandLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        videoViewLandLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        videoViewLandLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        videoViewLandLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    protected void initView() {
        setTitle(SpUtils.getString(CameraFactory.KEY_LAST_SSID, ""));
        mBinding.ilHead.ivRight.setBackgroundResource(R.drawable.iv_setting);
        mBinding.ilHead.ivRight.setVisibility(View.VISIBLE);
        mPvVideo = findViewById(R.id.pv_video);
        mTvNoCardNotice = findViewById(R.id.tv_no_card_notice);
        mTvRecordTime = findViewById(R.id.tv_record_time);
        // The cast requires the record indicator's drawable to be an AnimationDrawable, otherwise
        // a ClassCastException is thrown; the animation is started once here and only the view's
        // visibility changes later.
        AnimationDrawable animationDrawable = (AnimationDrawable) mBinding.ivRecord.getDrawable();
        animationDrawable.start();
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        initParams(metric);
        mAllWinnerPreviewPresenter.firstConnectSocket();//视频连接
        // The buffering dialog stays up until hideLoading is called, either by the presenter or by
        // onError.
        showLoading(getString(R.string.in_the_buffer));
        mAllWinnerPreviewPresenter.initOrientation();
        autoHideView();
    }

    /**
     * Removing before posting restarts the 3000 ms countdown, so repeated taps leave just one
     * pending hide.
     */
    private void autoHideView() {
        mHandler.removeCallbacks(autoHideViewTask);
        mHandler.postDelayed(autoHideViewTask, 3000);
    }

    @Override
    protected void initEvent() {
        // Every view registered here shares the onClick switch below and its 1500 ms debounce.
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
        mBinding.ilHead.ivRight.setOnClickListener(this);
        mBinding.ivFullscreen.setOnClickListener(this);
        // In landscape this tap does nothing, since changeOrientation already hid these portrait
        // buttons; hiding by hand also cancels the pending auto-hide.
        mPvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPortrait) {
                    if (mBinding.ivFullscreen.getVisibility() == View.VISIBLE) {
                        mBinding.ivFullscreen.setVisibility(View.GONE);
                        mBinding.ivCameraVoice.setVisibility(View.GONE);
                        mHandler.removeCallbacks(autoHideViewTask);
                    } else {
                        mBinding.ivFullscreen.setVisibility(View.VISIBLE);
                        mBinding.ivCameraVoice.setVisibility(View.VISIBLE);
                        autoHideView();
                    }
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter decides the new orientation and answers through changeOrientation.
        mAllWinnerPreviewPresenter.onConfigurationChanged(newConfig);
    }

    @Override
    public void changeOrientation(boolean isPortrait) {
        this.isPortrait = isPortrait;
        mBinding.ivFullscreen.setBackgroundResource(isPortrait ? R.drawable.selector_fullscreen : R.drawable.selector_exit_fullscreen);
        if (isPortrait) {
            mBinding.videoFrame.setLayoutParams(videoViewPortraitLayoutParams);

            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // Clearing FLAG_FULLSCREEN through the window attributes brings the status bar back
            // when returning to portrait.
            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            mBinding.ilHead.clToolbar.setVisibility(View.VISIBLE);
            mBinding.llFile.setVisibility(View.VISIBLE);
            mBinding.llCameraConsole.setVisibility(View.VISIBLE);
            mBinding.llLandConsole.setVisibility(View.GONE);
        } else {
            mBinding.videoFrame.setLayoutParams(videoViewLandLayoutParams);

            mBinding.ilHead.clToolbar.setVisibility(View.GONE);
            mBinding.llFile.setVisibility(View.GONE);
            mBinding.llCameraConsole.setVisibility(View.GONE);
            mBinding.llLandConsole.setVisibility(View.VISIBLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // The landscape console has its own voice and fullscreen buttons, so the portrait
            // overlay copies are hidden.
            mBinding.ivFullscreen.setVisibility(View.GONE);
            mBinding.ivCameraVoice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false only between onResume and onPause, while this screen is in the
        // foreground.
        VoiceManager.isCameraBusy = false;
        mAllWinnerPreviewPresenter.onResume();
        // The loop length is reloaded from the repository on each resume, and onLoadComplete
        // reloads it once the camera state has arrived.
        initLooprecordTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoiceManager.isCameraBusy = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mAllWinnerPreviewPresenter.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped here and not in onPause, so the stream keeps running while a dialog
        // partly covers the screen.
        if (mPvVideo != null && mPvVideo.isPlaying()) {
            mPvVideo.stopPlay();
        }
        mAllWinnerPreviewPresenter.onPause();
        mAllWinnerPreviewPresenter.onStop();
        // Resets the clock to 00:00:00; queryRecordTime or showRecordState starts it again from
        // the camera's state.
        stopRecordTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the activity is torn down; the static selectedMinuteFile list
        // is cleared so it does not carry selections into a later screen.
        mPvVideo.release();
        mAllWinnerPreviewPresenter.detachView();
        Constant.selectedMinuteFile.clear();
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(int id) {
        showpDialog(id);
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(int id) {
        super.showToast(id);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void goBack() {
        super.goBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: initEvent uses mPvVideo, which initView looks up, and initView needs the
        // presenter from init.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
        initView();
        initEvent();
    }

    @Override
    public void showAlertDialog() {
        // setCancelable(false) forces a choice: OK opens the Wi-Fi settings, Cancel closes this
        // screen. A network model of 0 selects the Wi-Fi message and any other value the AP
        // message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.notice));
        int currentNetModel = getCurrentNetModel();
        if (currentNetModel == 0) {
            builder.setMessage(getString(R.string.wifi_checkmessage));
        } else {
            builder.setMessage(getString(R.string.ap_checkmessage));
        }
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WifiUtil.getInstance().gotoWifiSetting(mContext);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setCancelable(false).create().show();
    }

    @Override
    public void onLoadComplete() {
        // A missing status bean counts as no error, so the notice is hidden.
        SdcardStatusBean sdcardStatus = AllWinnerRepository.getInstance().getmSdcardStatus();
        if (sdcardStatus != null && sdcardStatus.disk_status == 1) {
            //存储卡错误
            mTvNoCardNotice.setVisibility(View.VISIBLE);
            showRecordState(false);
        } else {
            mTvNoCardNotice.setVisibility(View.GONE);
        }
        mAllWinnerPreviewPresenter.onLoadComplete();
        // A stored record-sound state of 1 shows the voice buttons as selected; any other value,
        // including a missing state, shows them unselected.
        int stateId = AllWinnerRepository.getInstance().getStateId(AllWinnerCommand.IOTYPE_CDR_SETRECORDSOUND_VALUE);
        showAudio(stateId == 1);
        initLooprecordTime();
    }

    private int loopRecordTime = 0;

    /**
     * Only the first character is parsed, as minutes; for example a value starting with "3" gives
     * 3 * 60 = 180 seconds. An empty value returns early and a non-digit throws
     * NumberFormatException, which is caught; both leave loopRecordTime at its previous value.
     */
    private void initLooprecordTime() {
        try {
            String stateValue = AllWinnerRepository.getInstance().getStateValue(AllWinnerCommand.IOTYPE_CDR_SETLOOPRECORD_TIME);
            if (TextUtils.isEmpty(stateValue)) return;
            int minutes = Integer.parseInt(stateValue.trim().substring(0, 1));
            loopRecordTime = minutes * 60;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any reported error closes the screen after a disconnect toast.
     */
    @Override
    public void onError(String error) {
        hideLoading();
        showToast(R.string.camera_disconnect);
        finish();
    }

    @Override
    public void showSdcardStatus(int diskStatus) {
        if (diskStatus == 1) {
            //存储卡错误
            mTvNoCardNotice.setVisibility(View.VISIBLE);
            showRecordState(false);
        } else {
            mTvNoCardNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnd() {
        mAllWinnerPreviewPresenter.onEnd();
    }

    @Override
    public void respChangePip(int result) {

    }

    /**
     * Any state other than -1 enables camera switching.
     */
    @Override
    public void showPip(int state) {
        if (state != -1) {
            isSuportDoubleCam = true;
        } else {
            isSuportDoubleCam = false;
        }
    }

    @Override
    public void stopPreview() {
        mPvVideo.stopPlay();
    }

    @Override
    public void startPreview() {
        // The check keeps startPlay from restarting a stream that is already running.
        if (!mPvVideo.isPlaying()) {
            mPvVideo.startPlay();
        }
    }

    /**
     * A cameraType of 0 plays the front RTSP stream and any other value the back one; a running
     * stream is stopped first so only one plays.
     */
    @Override
    public void initPlayView(int cameraType) {
        mPvVideo.setOnChangeListener(this);
        if (mPvVideo.isPlaying()) {
            mPvVideo.stopPlay();
        }
        mPvVideo.startPlay(cameraType == 0 ? API.frontRtsp() : API.backRtsp());
    }

    @Override
    public void currentMode(int mode) {
        // Mode 1 hides the clock and clears the selected state of both record buttons; in any
        // other mode the record buttons and the indicator follow AllWinnerCamera.isRecording.
        if (mode == 1) {
            mTvRecordTime.setVisibility(View.GONE);
            mBinding.ivChangeMode.setBackgroundResource(R.drawable.live_record_white);
            mBinding.ivLandChangeMode.setBackgroundResource(R.drawable.live_record_white);
            mBinding.rlRecordPhoto.setSelected(false);
            mBinding.llLandRecordPhoto.setSelected(false);
        } else {
            mBinding.ivChangeMode.setBackgroundResource(R.drawable.live_photo_white);
            mBinding.ivLandChangeMode.setBackgroundResource(R.drawable.live_photo_white);
            if (AllWinnerCamera.isRecording) {
                mBinding.rlRecordPhoto.setSelected(true);
                mBinding.llLandRecordPhoto.setSelected(true);
                mBinding.ivRecord.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlRecordPhoto.setSelected(false);
                mBinding.llLandRecordPhoto.setSelected(false);
                mBinding.ivRecord.setVisibility(View.GONE);
            }
        }
    }

    private int recordTime = 0;//秒

    /**
     * The text is reset both directly and through message 11, so it shows 00:00:00 now and again
     * once the handler processes the message.
     */
    @Override
    public void stopRecordTime() {
        mHandler.removeCallbacks(recordTimer);
        recordTime = 0;
        mHandler.sendEmptyMessage(11);
        mTvRecordTime.setText("00:00:00");
    }

    /**
     * Seeds the counter with the elapsed seconds; the first tick comes 1000 ms later and adds one,
     * so startRecordTime(0) shows 00:00:01 first. Removing first keeps a single timer running.
     */
    @Override
    public void startRecordTime(int time) {
        recordTime = time;
        mHandler.removeCallbacks(recordTimer);
        mHandler.postDelayed(recordTimer, 1000);
    }

    /**
     * The counter wraps at each loop boundary: with loopRecordTime 180, the tick after 180 sets it
     * to 1, so the display goes 00:03:00 then 00:00:01. When loopRecordTime is 0 it counts on
     * without wrapping.
     */
    private Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            Timber.e("recordTime = " + recordTime);
            if (recordTime != 0 && loopRecordTime > 0 && recordTime % loopRecordTime == 0) {
                recordTime = 1;
            } else {
                recordTime++;
            }

            // Splits seconds into hours, minutes and seconds; for example 3725 gives 1, 2 and 5,
            // shown as 01:02:05.
            int h = recordTime / 3600;
            int m = (recordTime % 3600) / 60;
            int s = (recordTime % 3600) % 60;
            mTvRecordTime.setText(String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s));
            // Reposts itself, so the clock runs until stopRecordTime or startRecordTime removes
            // it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void pictureVisible(boolean isVisible) {
        mLlPicture.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startTakePhoto() {
    }

    @Override
    public void takePhotoEnd() {

    }

    /**
     * Updates the portrait and landscape voice buttons together so both show the same state.
     */
    public void showAudio(boolean isOpen) {
        mBinding.ivCameraVoice.setSelected(isOpen);
        mBinding.ivLandCameraVoice.setSelected(isOpen);
    }

    /**
     * Writes the static AllWinnerCamera.isRecording that the click checks read. The record buttons
     * and the clock change only in video mode, and FORBID_GET_TIME keeps the clock hidden even
     * while recording.
     */
    @Override
    public void showRecordState(boolean isOpen) {
        AllWinnerCamera.isRecording = isOpen;
        mBinding.ivRecord.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (AllWinnerCamera.mode == AllWinnerCamera.MODE_VIDEO) {
            mBinding.rlRecordPhoto.setSelected(isOpen);
            mBinding.llLandRecordPhoto.setSelected(isOpen);
            if (AllWinnerCamera.FORBID_GET_TIME) {
                mTvRecordTime.setVisibility(View.GONE);
            } else {
                mTvRecordTime.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                if (isOpen) {
                    startRecordTime(0);
                } else {
                    stopRecordTime();
                }
            }
        }
    }

    @Override
    public void audioChange(boolean isOpen) {
        mVoiceIsOpen = isOpen;
        mBinding.ivCameraVoice.setSelected(isOpen);
        mBinding.ivLandCameraVoice.setSelected(isOpen);
    }

    /**
     * Asks the camera for the elapsed recording time and seeds the local clock with it, so the
     * display matches the camera after a resume instead of restarting at zero.
     */
    @Override
    public void queryRecordTime() {
        if (AllWinnerCamera.mode == AllWinnerCamera.MODE_VIDEO) {
            if (AllWinnerCamera.isRecording) {
                if (AllWinnerCamera.FORBID_GET_TIME) {
                    mTvRecordTime.setVisibility(View.GONE);
                    return;
                }
                mTvRecordTime.setVisibility(AllWinnerCamera.isRecording ? View.VISIBLE : View.GONE);
                AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_GETRECORDTIMEING, RecordTimeBean.class, new GetCallback<RecordTimeBean>() {
                    @Override
                    public void onSuccess(int cmd, RecordTimeBean recordTimeBean) {
                        // isRecording is checked again because it can change while the request is
                        // pending; a failed request leaves the clock as it was.
                        if (AllWinnerCamera.isRecording) {
                            startRecordTime(recordTimeBean.RecodTime);
                        } else {
                            stopRecordTime();
                        }
                    }

                    @Override
                    public void onFailed(int cmd, String msg) {
                    }
                });
            } else {
                stopRecordTime();
            }
        }
    }


    /**
     * Outside photo mode, a running recording is stopped with value "0" before the target screen
     * opens; if that command fails, the target is not opened and the preview is restarted.
     */
    private void startActivityWithStop(Class<?> clzz) {
        if (AllWinnerCamera.mode != AllWinnerCamera.MODE_PHOTO && AllWinnerCamera.isRecording) {
            showLoading(R.string.msg_center_stop_recording);
            AllWinnerCommand.setCmd(AllWinnerCommand.IOTYPE_CDR_REMOTERECORD_SWITCH, "0", new SetCallBack() {
                @Override
                public void success(int cmd, String value, SetResponse response) {
                    hideLoading();
                    startActivity(clzz);
                }

                @Override
                public void failed(int cmd, String value, String error) {
                    hideLoading();
                    startPreview();
                }
            });
        } else {
            startActivity(clzz);
        }

    }

    @Override
    public void onClick(View v) {
        // The debounce covers all views, so a tap on one control also blocks the others for 1500
        // ms.
        if (!clickable) {
            return;
        }
        clickable = false;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1500);
        switch (v.getId()) {
            case R.id.rl_record_photo:
            case R.id.ll_land_record_photo:
                // Recording or shooting needs an SD card; without one only a toast is shown.
                if (AllWinnerCamera.getInstance().hasSdcard()) {
                    mAllWinnerPreviewPresenter.recordShot();
                } else {
                    showToast(R.string.wifi_sdcard);
                }
                break;
            case R.id.iv_right:
                if (!checkRecording()) return;
                // Playback is stopped before leaving, and onRestart lets the presenter resume it
                // on return.
                if (mPvVideo.isPlaying()) {
                    mPvVideo.stopPlay();
                }
                startActivityWithStop(AllWinnerSettingActivity.class);
                break;
            case R.id.cl_video:
                if (AllWinnerCamera.getInstance().hasSdcard()) {
                    if (!checkRecording()) return;
                    if (mPvVideo.isPlaying()) {
                        mPvVideo.stopPlay();
                    }
                    startActivityWithStop(AllWinnerVideoFileActivity.class);
                } else {
                    showToast(R.string.wifi_sdcard);
                }
                break;
            case R.id.cl_photo:
                if (AllWinnerCamera.getInstance().hasSdcard()) {
                    if (!checkRecording()) return;
                    if (mPvVideo.isPlaying()) {
                        mPvVideo.stopPlay();
                    }
                    startActivityWithStop(AllWinnerPhotoFileActivity.class);
                } else {
                    showToast(R.string.wifi_sdcard);
                }
                break;
            case R.id.iv_land_switch_camera:
            case R.id.rl_switch_camera:
                // Depends on showPip having reported a state other than -1.
                if (!isSuportDoubleCam) {
                    showToast(R.string.please_insert_pull_camera_back);
                    return;
                }
                mAllWinnerPreviewPresenter.changePip();
                break;
            case R.id.iv_land_change_mode:
            case R.id.rl_change_mode:
                // The mode buttons call the presenter's takePhoto; the presenter then reports the
                // new mode through currentMode.
                mAllWinnerPreviewPresenter.takePhoto();
                break;
            case R.id.iv_camera_voice:
            case R.id.iv_land_camera_voice:
                showLoading(R.string.please_wait);
                // Sends "0" when the tapped button is selected and "1" otherwise. The button's
                // selected state is not changed until showAudio runs, so the success callback
                // still reads the state from before the tap and stores the matching 0 or 1.
                AllWinnerCommand.setCmd(AllWinnerCommand.IOTYPE_CDR_SETRECORDSOUND_VALUE, (v.isSelected() ? "0" : "1"), new SetCallBack() {
                    @Override
                    public void success(int cmd, String value, SetResponse response) {
                        hideLoading();
                        AllWinnerRepository.getInstance().setState(AllWinnerCommand.IOTYPE_CDR_SETRECORDSOUND_VALUE, (v.isSelected() ? 0 : 1));
                        showAudio(!v.isSelected());
                    }

                    @Override
                    public void failed(int cmd, String value, String error) {
                        hideLoading();
                        showToast(R.string.set_failure);
                    }
                });
                break;
            case R.id.iv_fullscreen:
            case R.id.iv_land_fullscreen:
                // Requests the opposite orientation; the resulting configuration change reaches
                // the presenter through onConfigurationChanged, which then calls
                // changeOrientation.
                setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * Returns false and shows a toast while recording, so settings and file screens open only when
     * no recording is running.
     */
    private boolean checkRecording() {
        if (AllWinnerCamera.isRecording) {
            showToast(R.string.stop_recording_first);
            return false;
        }
        return true;
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
