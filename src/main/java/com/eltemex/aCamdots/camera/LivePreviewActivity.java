package com.eltemex.aCamdots.camera;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityHisiPreviewBinding;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.medialib.PanoCamViewOnline;

/**
 * Live preview of a camera whose stream PanoCamViewOnline plays, on the layout the Hisi and
 * Novatek screens share. The player stops with the screen and plays again when it comes back.
 */
public abstract class LivePreviewActivity extends BaseActivity<ActivityHisiPreviewBinding> implements PanoCamViewOnline.OnChangeListener {
    protected PanoCamViewOnline mPvVideo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hisi_preview;
    }

    /**
     * Plays the stream at url under the camera's name. These cameras offer no record, photo, lens
     * or audio command, so those controls stay hidden.
     */
    protected void startPreview(String url) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        customSetTitle(SpUtils.getString(CameraFactory.KEY_LAST_SSID, ""));
        mBinding.llCameraConsole.setVisibility(View.GONE);
        mBinding.ivCameraVoice.setVisibility(View.GONE);
        mBinding.ivFullscreen.setVisibility(View.GONE);
        ((AnimationDrawable) mBinding.ivRecord.getDrawable()).start();
        mPvVideo = findViewById(R.id.pv_video);
        mPvVideo.setOnChangeListener(this);
        showpDialog(R.string.in_the_buffer);
        mPvVideo.startPlay(url);
    }

    /**
     * Blocking: asks the camera for its state, then shows it. Runs on the IO thread.
     */
    protected abstract void refreshState();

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
