package com.eltemex.aCamdots.camera.novatek.preview;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.novatek.contacts.Contacts;
import com.eltemex.aCamdots.camera.novatek.util.CameraUtils;
import com.eltemex.aCamdots.databinding.ActivityHisiPreviewBinding;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.medialib.PanoCamViewOnline;

/**
 * Live preview of a Novatek camera, with its record state. There are no Novatek control or file
 * screens, so the consoles and file entries of the layout stay hidden.
 */
public class NovatekPreviewActivity extends BaseActivity<ActivityHisiPreviewBinding> implements PanoCamViewOnline.OnChangeListener {
    private PanoCamViewOnline mPvVideo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hisi_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        customSetTitle(SpUtils.getString(CameraFactory.KEY_LAST_SSID, ""));
        mBinding.llCameraConsole.setVisibility(View.GONE);
        mBinding.llFile.setVisibility(View.GONE);
        mBinding.ivCameraVoice.setVisibility(View.GONE);
        mBinding.ivFullscreen.setVisibility(View.GONE);
        ((AnimationDrawable) mBinding.ivRecord.getDrawable()).start();
        mPvVideo = findViewById(R.id.pv_video);
        mPvVideo.setOnChangeListener(this);
        showpDialog(R.string.in_the_buffer);
        mPvVideo.startPlay(Contacts.liveUrl());
        refreshState();
    }

    /**
     * Reads the camera's state on the IO thread, then shows whether it records.
     */
    private void refreshState() {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            CameraUtils.queryState();
            boolean recording = CameraUtils.CURRENT_MODE == CameraUtils.MODE_MOVIE && CameraUtils.isRecording;
            runOnUiThread(() -> mBinding.ivRecord.setVisibility(recording ? View.VISIBLE : View.GONE));
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPvVideo.startPlay();
        refreshState();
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
