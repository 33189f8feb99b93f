/*
 * Plays one entry of a FileDomain list in the VideoView and steps to its neighbours. A main-thread
 * runnable polls the playback position every 500 ms while the screen is in front and mirrors it to
 * both seek bars and both time labels, skipping while the user drags a bar. play only sets the
 * path; playback starts in the prepared listener, which also sets the seek bars' maximum to the
 * duration. Completion and errors leave the player paused, and changePlayState keeps the icons of
 * both control sets in step.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.databinding.ActivityVideoPreviewBinding;
import com.eltemex.aCamdots.util.TimeUtils;

import java.util.ArrayList;

/**
 * Plays a list of camera videos, starting at one of them. Extras: "KEY_FILES" the
 * ArrayList&lt;FileDomain&gt;, "KEY_POSTION" the index to start at, "KEY_TYPE" 1 for local copies
 * (played from fpath) or 0 for files on the camera (played from the download URL). Play/pause,
 * seek, previous and next work from both the portrait and the landscape controls.
 */
public class VideoPreviewActivity extends BaseActivity<ActivityVideoPreviewBinding>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Polling period in milliseconds.
     */
    private static final int UPDATE_INTERVAL = 500;

    /**
     * Bound to the main looper, so the runnable can update views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<FileDomain> mFiles;
    private int mPosition;
    private boolean mLocal;
    /**
     * True while a finger is on a seek bar, so that polling does not pull the thumb back under it.
     */
    private boolean mTracking;

    private final Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            if (!mTracking) {
                showProgress(mBinding.videoView.getCurrentPosition());
            }
            // Always reschedules itself; only the removeCallbacks in onPause ends the loop.
            mHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mFiles = (ArrayList<FileDomain>) getIntent().getSerializableExtra("KEY_FILES");
        // A negative start index is raised to 0.
        mPosition = Math.max(0, getIntent().getIntExtra("KEY_POSTION", 0));
        // Any value other than 1 is treated as files on the camera.
        mLocal = getIntent().getIntExtra("KEY_TYPE", 0) == 1;
    }

    @Override
    protected void initEvent() {
        mBinding.verticalPlay.setOnClickListener(this);
        mBinding.horizontalPlay.setOnClickListener(this);
        mBinding.verticalPrevious.setOnClickListener(this);
        mBinding.horizontalPrevious.setOnClickListener(this);
        mBinding.verticalNext.setOnClickListener(this);
        mBinding.horizontalNext.setOnClickListener(this);
        mBinding.verticalSeekbar.setOnSeekBarChangeListener(this);
        mBinding.horizontalSeekbar.setOnSeekBarChangeListener(this);
        mBinding.videoView.setOnPreparedListener(mp -> {
            mBinding.pbBuffer.setVisibility(View.GONE);
            // The duration is known only once prepared; the bars' maximum is in milliseconds, the
            // same unit as getCurrentPosition and seekTo.
            int duration = mBinding.videoView.getDuration();
            mBinding.verticalSeekbar.setMax(duration);
            mBinding.horizontalSeekbar.setMax(duration);
            mBinding.videoView.start();
            changePlayState(true);
        });
        // The end of a file shows its full length and waits for play, next or previous.
        mBinding.videoView.setOnCompletionListener(mp -> {
            showProgress(mBinding.videoView.getDuration());
            changePlayState(false);
        });
        // Returning true marks the error as handled, so VideoView neither shows its own error
        // dialog nor calls the completion listener.
        mBinding.videoView.setOnErrorListener((mp, what, extra) -> {
            mBinding.pbBuffer.setVisibility(View.GONE);
            changePlayState(false);
            showToast(R.string.VideoView_error_text_unknown);
            return true;
        });
        // Started after all listeners are set, so the prepared listener catches the first file.
        play(mPosition);
    }

    private void play(int position) {
        mPosition = position;
        // position must be a valid index into mFiles.
        FileDomain file = mFiles.get(position);
        mBinding.title.setText(file.name);
        mBinding.pbBuffer.setVisibility(View.VISIBLE);
        showProgress(0);
        // Local copies play from fpath; camera files play from getDownloadPath.
        mBinding.videoView.setVideoPath(mLocal ? file.fpath : file.getDownloadPath());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vertical_play || id == R.id.horizontal_play) {
            if (mBinding.videoView.isPlaying()) {
                mBinding.videoView.pause();
                changePlayState(false);
            } else {
                mBinding.videoView.start();
                changePlayState(true);
            }
        } else if (id == R.id.vertical_previous || id == R.id.horizontal_previous) {
            // At either end of the list, previous and next do nothing; there is no wrap-around.
            if (mPosition > 0) play(mPosition - 1);
        } else if (id == R.id.vertical_next || id == R.id.horizontal_next) {
            if (mPosition < mFiles.size() - 1) play(mPosition + 1);
        }
    }

    private void changePlayState(boolean isPlaying) {
        // While playing, the button shows the pause icon; otherwise it shows the play icon.
        int background = isPlaying ? R.drawable.play_pause_selector : R.drawable.play_play_selector;
        mBinding.verticalPlay.setBackgroundResource(background);
        mBinding.horizontalPlay.setBackgroundResource(background);
    }

    /**
     * Moves both seek bars and shows "position/length", e.g. "01:05/03:00".
     */
    private void showProgress(int positionMs) {
        mBinding.verticalSeekbar.setProgress(positionMs);
        mBinding.horizontalSeekbar.setProgress(positionMs);
        // Milliseconds are truncated to whole seconds: 65400 ms gives 65 s, shown as "01:05".
        String time = TimeUtils.secondsToMinutes(positionMs / 1000) + "/"
                + TimeUtils.secondsToMinutes(mBinding.videoView.getDuration() / 1000);
        mBinding.verticalTime.setText(time);
        mBinding.horizontalTime.setText(time);
    }

    /**
     * Left empty: seeking happens only when the bar is released, not while it is dragged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTracking = false;
        // The bar's progress is already in milliseconds, so it goes to seekTo unchanged.
        mBinding.videoView.seekTo(seekBar.getProgress());
        showProgress(seekBar.getProgress());
    }

    /** The progress is polled only while the screen is in front. */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler.post(mUpdateProgress);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the polling loop; playback is also paused, so on return the user must press play.
        mHandler.removeCallbacks(mUpdateProgress);
        if (mBinding.videoView.isPlaying()) {
            mBinding.videoView.pause();
            changePlayState(false);
        }
    }
}
