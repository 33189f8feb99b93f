package com.eltemex.aCamdots.camera.hisi.preview;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.hisi.filemanager.HisiFileActivity;
import com.eltemex.aCamdots.camera.hisi.sdk.Common;
import com.eltemex.aCamdots.camera.hisi.sdk.HisiCamera;
import com.eltemex.aCamdots.databinding.ActivityHisiPreviewBinding;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.medialib.PanoCamViewOnline;

/**
 * Live preview of a Hisi camera, with its record state, SD card notice and the video and photo
 * lists. The camera offers no record, photo, lens or audio command, so those controls stay hidden.
 */
public class HisiPreviewActivity extends BaseActivity<ActivityHisiPreviewBinding> implements View.OnClickListener, PanoCamViewOnline.OnChangeListener {
    private HisiCamera mCamera;
    private PanoCamViewOnline mPvVideo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hisi_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        customSetTitle(SpUtils.getString(CameraFactory.KEY_LAST_SSID, ""));
        // The same choice as HisiFileActivityPresenter.
        CameraFactory factory = CameraFactory.getInstance();
        if (CameraFactory.PRODUCT == CameraFactory.ID_HISI_V200) {
            mCamera = factory.getCurHisiv200Camera();
        } else if (CameraFactory.PRODUCT == CameraFactory.ID_HISI_REV200) {
            mCamera = factory.getHisiRev200Camera();
        } else {
            mCamera = factory.getHisiCamera();
        }
        mBinding.llCameraConsole.setVisibility(View.GONE);
        mBinding.ivCameraVoice.setVisibility(View.GONE);
        mBinding.ivFullscreen.setVisibility(View.GONE);
        ((AnimationDrawable) mBinding.ivRecord.getDrawable()).start();
        mPvVideo = findViewById(R.id.pv_video);
        mPvVideo.setOnChangeListener(this);
        showpDialog(R.string.in_the_buffer);
        mPvVideo.startPlay(mCamera.getLiveUrl());
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            mCamera.setPhoneTime2Camera();
            refreshState();
        });
    }

    @Override
    protected void initEvent() {
        mBinding.clVideo.setOnClickListener(this);
        mBinding.clPhoto.setOnClickListener(this);
    }

    /**
     * Blocking: asks the camera for its SD card and record state, then shows them.
     */
    private void refreshState() {
        Common.SdCardInfo sdCardInfo = mCamera.getSdCardInfo();
        boolean recording = mCamera.isRecording();
        runOnUiThread(() -> {
            findViewById(R.id.tv_no_card_notice).setVisibility(hasNoCard(sdCardInfo) ? View.VISIBLE : View.GONE);
            mBinding.ivRecord.setVisibility(recording ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * True only when the camera reported a missing or faulty card.
     */
    private static boolean hasNoCard(Common.SdCardInfo sdCardInfo) {
        return sdCardInfo != null && sdCardInfo.status != Common.SdCardInfo.STATUS_READY;
    }

    @Override
    public void onClick(View v) {
        if (hasNoCard(mCamera.getLastSdCardInfo())) {
            showToast(R.string.wifi_sdcard);
            return;
        }
        HisiFileActivity.start(this, v.getId() == R.id.cl_video ? 88 : 32);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPvVideo.startPlay();
        ArchTaskExecutor.getIOThreadExecutor().execute(this::refreshState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPvVideo.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPvVideo.release();
        WifiUtil.setDefaultNetwork(false);
    }

    @Override
    public void onLoadComplete() {
        hidepDialog();
    }

    @Override
    public void onError(String msg) {
        hidepDialog();
        showToast(R.string.camera_disconnect);
        finish();
    }

    /**
     * The stream closed by itself: it is opened again after half a second.
     */
    @Override
    public void onEnd() {
        mPvVideo.postDelayed(() -> {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                mPvVideo.startPlay();
            }
        }, 500);
    }
}
