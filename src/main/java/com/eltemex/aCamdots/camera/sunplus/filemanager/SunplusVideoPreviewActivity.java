/*
 * Plays one video from GlobalInfo.previewFileList through a VideoStreaming player drawn on a
 * SurfaceView, with portrait and landscape control bars, a file list, seeking and a one-file
 * download. Playback starts in surfaceCreated once the surface has been handed to the player, and
 * the player is stopped and released in surfaceDestroyed. curMode tracks stop, playing and pause,
 * and the play buttons, list clicks and messages all move between these states. Camera events from
 * VideoEventListener, and the SDKEvent object built with mHandler, go to mHandler, which updates
 * loading state, seek bars and time labels on the main thread. Listeners are registered in init,
 * dropped in onStop and added back in onRestart.
 */
package com.eltemex.aCamdots.camera.sunplus.filemanager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.SDKEvent;
import com.eltemex.aCamdots.camera.sunplus.bean.SunplusMinuteFile;
import com.eltemex.aCamdots.camera.sunplus.bean.SunplusMinuteFileDownLoadInfo;
import com.eltemex.aCamdots.camera.sunplus.data.GlobalInfo;
import com.eltemex.aCamdots.camera.sunplus.function.streaming.VideoStreaming;
import com.eltemex.aCamdots.camera.sunplus.tool.SunplusMinuteFileDownloadManager;
import com.eltemex.aCamdots.databinding.ActivitySunplusVideoPreviewBindingImpl;
import com.eltemex.aCamdots.ui.activity.PhotoActivity1;
import com.eltemex.aCamdots.util.TimeUtils;
import com.eltemex.aCamdots.view.CustomNoticeDialog;
import com.eltemex.aCamdots.view.CustomProgressDialog;
import com.evsalor.control.customer.ICatchCameraListener;
import com.evsalor.control.customer.type.ICatchCamEvent;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.ligo.libcommon.utils.ToastUtil;
import com.piechart.ScreenUtils;

import java.io.File;

import timber.log.Timber;

public class SunplusVideoPreviewActivity extends BaseActivity<ActivitySunplusVideoPreviewBindingImpl> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "SunplusVideoPreview";
    public static final String KEY_POSTION = "KEY_POSTION";

    private final int MODE_VIDEO_STOP = 0;// 当前状态为 视频播放停止
    private final int MODE_VIDEO_PLAYING = 1;// 当前状态为 视频播放中
    private final int MODE_VIDEO_PAUSE = 2;// 当前状态为 视频播放暂停

    /**
     * Starts at 0, which is MODE_VIDEO_STOP. It becomes playing only after play() succeeds, and
     * becomes stop through stopVideo or the completion message.
     */
    private int curMode;
    /**
     * Index from the KEY_POSTION extra, or -1 when the extra holds no int. A negative value makes
     * init return before the lists, seek bars and listeners are set up.
     */
    private int mPostion;
    /**
     * File being played or last played. The adapters compare rows to it by reference to highlight
     * it, and previous/next step from its index in the list.
     */
    private ICatchFile currentFile;
    private RelativeLayout mActivityVideoPreview;
    private RelativeLayout rl_video_view;
    private SurfaceView mVideoView;
    private LinearLayout mVerticalFrame;
    private ImageView mVerticalPlay;
    private AppCompatSeekBar mVerticalSeekbar;
    private TextView mVerticalTime;
    private ListView mVerticalList;
    private LinearLayout mHeadFrame;
    private TextView mTitle;
    private RelativeLayout mHorizontalFrame;
    private LinearLayout mHorizontalBottom;
    private ImageView mHorizontalPlay;
    private AppCompatSeekBar mHorizontalSeekbar;
    private TextView mHorizontalTime;
    private ListView mHorizontalList;
    private ProgressBar mProgressBar;
    private TextView mTvLoadPercent;

    /**
     * Two instances of the same adapter, one per list, both reading the shared list. startVideo
     * refreshes both after a successful play.
     */
    private ListAdapter horizontal_adapter;
    private ListAdapter vertical_adapter;

    private VideoEventListener mVideoEventListener;
    /**
     * Mirrors whether the progress bar is shown. While it is true, list clicks are refused with a
     * toast, and goBack pauses playback before leaving.
     */
    private boolean isBuffering;
    /**
     * Cleared when a drag starts so that progress messages do not move the thumb under the finger.
     * It is set again after the seek, or when a first-frame HIDELOADING message arrives.
     */
    private boolean needUpdateSeekBar = true; //  是否需要更新进度条
    /**
     * Set when a drag ends and a seek begins. It is cleared by EVENT_CACHE_STATE_CHANGED or
     * SET_VIDEO_PROGRESS_FINISHED. While it is set, a new drag neither pauses playback nor seeks.
     */
    private boolean setProgressing = false; // 正在设置视频进度
    private int lastSeekBarPosition;
    /**
     * Only the completion and progress cases in mHandler lock on this object.
     */
    private final Object lock = new Object();
    private double mCurrentTime; // 当前播放进度
    private VideoStreaming mVideoPlayback;
    /**
     * Built with mHandler; addListener and delListener register and remove the panorama event IDs
     * on it.
     */
    private SDKEvent sdkEvent;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sunplus_video_preview;
    }

    @Override
    protected void initData(Bundle extras) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        initView();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        WifiUtil.checkDefaultNetwork(mContext);
    }

    @Override
    protected void initEvent() {

        mVideoView.setKeepScreenOn(true);
        // Playback is tied to the surface: it starts when the surface exists and is torn down when
        // the surface goes, for example when the activity is hidden.
        mVideoView.getHolder().addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 视频准备好之前，屏幕一直是黑色的，等surface准备好之后设置surface到播放器
                mVideoPlayback.initSurface(true, holder, currentFile.getFileWidth(), currentFile.getFileHeight());
                // Plays currentFile from the start, so coming back to the screen replays the last
                // chosen file with the seek bars at 0.
                startVideo(currentFile);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Keeps the drawing area in step with the surface size, for example after rotation
                // or the portrait 16:9 resize in toggleFrame.
                mVideoPlayback.setDrawingArea(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Order is: detach the surface, stop playback, then release the player.
                mVideoPlayback.removeSurface(1);
                mVideoPlayback.stop();
                mVideoPlayback.release();
            }

            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {

            }
        });
        mHorizontalPlay.setOnClickListener(this);
        findViewById(R.id.horizontal_previous).setOnClickListener(this);
        findViewById(R.id.horizontal_next).setOnClickListener(this);
        findViewById(R.id.horizontal_menu).setOnClickListener(this);
        mVerticalPlay.setOnClickListener(this);
        mVideoView.setOnClickListener(this);
        // Both seek bars share the drag handlers below, and startVideo, stopVideo and mHandler
        // always give them the same max and progress.
        mVerticalSeekbar.setOnSeekBarChangeListener(this);
        mHorizontalSeekbar.setOnSeekBarChangeListener(this);

        mBinding.ivFullscreen.setOnClickListener(this);
        mBinding.ivFullscreenLand.setOnClickListener(this);
        mBinding.llVerticalDownload.setOnClickListener(this);
        mBinding.llVerticalScreenshot.setOnClickListener(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        addListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        delListener();
    }

    /**
     * The video event listener and the same five IDs must be removed in delListener; init adds
     * them once, and onRestart adds them again after each onStop removed them.
     */
    private void addListener() {
        mVideoPlayback.addEventListener(mVideoEventListener);
        sdkEvent.addPanoramaEventListener(67);
        sdkEvent.addPanoramaEventListener(69);
        sdkEvent.addPanoramaEventListener(72);
        sdkEvent.addPanoramaEventListener(71);
        sdkEvent.addPanoramaEventListener(78);
    }

    /**
     * Undoes addListener one for one, with the same listener object and the same five IDs.
     */
    private void delListener() {
        mVideoPlayback.delEventListener(mVideoEventListener);
        sdkEvent.removePanoramaEventListener(67);
        sdkEvent.removePanoramaEventListener(69);
        sdkEvent.removePanoramaEventListener(72);
        sdkEvent.removePanoramaEventListener(71);
        sdkEvent.removePanoramaEventListener(78);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vertical_play:
            case R.id.horizontal_play:
                // Play buttons act by curMode: when stopped they start currentFile afresh, when
                // playing they pause, and when paused they resume.
                switch (curMode) {
                    case MODE_VIDEO_STOP:
                        startVideo(currentFile);
                        break;
                    case MODE_VIDEO_PLAYING:
                        pauseVideo();
                        break;
                    case MODE_VIDEO_PAUSE:
                        resumeVideo();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.vertical_previous:
            case R.id.horizontal_previous:
                playPrevious();
                break;
            case R.id.vertical_next:
            case R.id.horizontal_next:
                playNext();
                break;
            case R.id.video_view:
                Log.e(TAG, "onClick: videoView");
                // A tap on the video shows or hides the control bars through toggleFrame(true).
                toggleFrame(true);
                break;
            case R.id.horizontal_menu:
                mHorizontalList.setVisibility(mHorizontalList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.vertical_menu:
                mVerticalList.setVisibility(mVerticalList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // Flips the requested orientation. The layout then follows in onConfigurationChanged,
            // which calls toggleFrame(false).
            case R.id.iv_fullscreen:
            case R.id.iv_fullscreen_land:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.ll_vertical_download://下载
                downloadVideo();
                break;
        }
    }

    /**
     * Both play buttons change together: the pause icon shows while playing and the play icon
     * shows otherwise.
     */
    private void changePlayState(boolean isPlaying) {
        if (isPlaying) {
            mHorizontalPlay.setBackgroundResource(R.drawable.play_pause_selector);
            mVerticalPlay.setBackgroundResource(R.drawable.play_pause_selector);
        } else {
            mHorizontalPlay.setBackgroundResource(R.drawable.play_play_selector);
            mVerticalPlay.setBackgroundResource(R.drawable.play_play_selector);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set false even when a seek is still pending, so the thumb stays where the user drags it.
        needUpdateSeekBar = false;
        if (setProgressing)
            return;
        // Position saved at touch start; onStopTrackingTouch restores it when nothing is playing
        // or the camera refuses the seek.
        lastSeekBarPosition = seekBar.getProgress();
        // Playback is held during the drag and resumed by the thread started in
        // onStopTrackingTouch.
        mVideoPlayback.pausePlayback();
        lastSeekBarPosition = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With nothing playing a drag cannot seek, so the thumb snaps back to where the drag
        // began.
        if (curMode == MODE_VIDEO_STOP) {
            seekBar.setProgress(lastSeekBarPosition);
            return;
        }

        // Ignores the release while an earlier seek has not yet been confirmed by a message.
        if (setProgressing)
            return;
        setProgressing = true;
        // The seek, a 200 ms wait and the resume all run on a new thread rather than the UI
        // thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Timber.e("onStopTrackingTouch ===> " + seekBar.getProgress() / 100.0);
                // Progress is divided by 100 for the seek, so releasing at 1234 seeks to 12.34. If
                // videoSeek returns false, the thumb goes back to the start position.
                if (!mVideoPlayback.videoSeek(seekBar.getProgress() / 100.0)) {
                    seekBar.setProgress(lastSeekBarPosition);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mVideoPlayback.resumePlayback();
                // Only now may progress messages move the thumb again.
                needUpdateSeekBar = true;
            }
        }).start();
    }

    /**
     * Forwards camera playback events to mHandler. ID 34 becomes EVENT_VIDEO_PLAY_COMPLETED, and
     * ID 33 becomes EVENT_CACHE_STATE_CHANGED with the event's first int value as arg1. Other IDs
     * are dropped.
     */
    public class VideoEventListener implements ICatchCameraListener {

        @Override
        public void eventNotify(final ICatchCamEvent event) {
            switch (event.getEventID()) {
                case 34:
                    mHandler.obtainMessage(Const.EVENT_VIDEO_PLAY_COMPLETED, 0, 0).sendToTarget();
                    break;
                case 33:
                    // In handleMessage, arg1 is matched against Const.SHOWLOADING or HIDELOADING;
                    // any other value leaves the loading view as it is.
                    mHandler.obtainMessage(Const.EVENT_CACHE_STATE_CHANGED, event.getIntValue1(), 0).sendToTarget();
                default:
                    break;
            }

        }

    }

    /**
     * Lists every name in GlobalInfo.previewFileList and reuses row views; a null list shows as
     * empty.
     */
    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return GlobalInfo.previewFileList == null ? 0 : GlobalInfo.previewFileList.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handlers read the list by position and do not use this method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.simple_list_item, null);
            }
            TextView textView = convertView.findViewById(android.R.id.text1);
            ICatchFile file = GlobalInfo.previewFileList.get(position);
            textView.setText(file.getFileName());

            // Reference comparison: only the exact object held in currentFile is drawn black, and
            // every other row is drawn white.
            if (file == currentFile) {
                textView.setTextColor(getResources().getColor(R.color.black));
            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
            }
            return convertView;
        }

    }

    /**
     * Looks up the views once, then lays them out for the current orientation with
     * toggleFrame(false).
     */
    protected void initView() {
        mActivityVideoPreview = findViewById(R.id.activity_video_preview);
        rl_video_view = findViewById(R.id.rl_video_view);
        mVideoView = findViewById(R.id.video_view);
        mVerticalFrame = findViewById(R.id.vertical_frame);
        mVerticalPlay = findViewById(R.id.vertical_play);
        mVerticalSeekbar = findViewById(R.id.vertical_seekbar);
        mVerticalTime = findViewById(R.id.vertical_time);
        mVerticalList = findViewById(R.id.vertical_list);
        mHeadFrame = findViewById(R.id.head_frame);
        mTitle = findViewById(R.id.title);
        mHorizontalFrame = findViewById(R.id.horizontal_frame);
        mHorizontalBottom = findViewById(R.id.horizontal_bottom);
        mHorizontalPlay = findViewById(R.id.horizontal_play);
        mHorizontalSeekbar = findViewById(R.id.horizontal_seekbar);
        mHorizontalTime = findViewById(R.id.horizontal_time);
        mHorizontalList = findViewById(R.id.horizontal_list);
        mProgressBar = findViewById(R.id.progressBar);
        mTvLoadPercent = findViewById(R.id.loadPercent);
        toggleFrame(false);
    }

    protected void init() {
        // The player wraps the panorama video playback of ICatchCameraManager's current camera.
        sdkEvent = new SDKEvent(mHandler);
        mVideoPlayback = new VideoStreaming(ICatchCameraManager.getInstance().getCurCamera().getPanoramaVideoPlayback());

        Intent intent = getIntent();
        // A negative position ends init here, before the lists, seek bars and listeners are set
        // up.
        if (intent.hasExtra(KEY_POSTION)) {
            mPostion = intent.getIntExtra(KEY_POSTION, -1);
            if (mPostion < 0) return;
            currentFile = GlobalInfo.previewFileList.get(mPostion);
        }

        horizontal_adapter = new ListAdapter();
        vertical_adapter = new ListAdapter();
        mVideoEventListener = new VideoEventListener();


        mHorizontalList.setAdapter(horizontal_adapter);
        mVerticalList.setAdapter(vertical_adapter);

        // 默认 为0
        mVerticalSeekbar.setMax(0);
        mHorizontalSeekbar.setMax(0);

        // First registration of the listeners; later registrations come from onRestart.
        addListener();

        mHorizontalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The file is not switched while buffering.
                if (isBuffering) {
                    showToast(R.string.in_the_buffer);
                    return;
                }
                // Stops the current video, keeps the wait dialog up for 1500 ms, then starts the
                // picked file. The position is read from the list again when the delay ends.
                showpDialog(R.string.please_wait);
                stopVideo();
                App.mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidepDialog();
                        startVideo(GlobalInfo.previewFileList.get(position));
                    }
                }, 1500);
            }
        });
        // Same flow as the landscape list: refused while buffering, otherwise stop, wait 1500 ms,
        // then start.
        mVerticalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (isBuffering) {
                    showToast(R.string.in_the_buffer);
                    return;
                }
                showpDialog(R.string.please_wait);
                stopVideo();
                App.mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidepDialog();
                        startVideo(GlobalInfo.previewFileList.get(position));
                    }
                }, 1500);
            }
        });

    }

    /**
     * Stops any current playback first. Loading then stays shown until a HIDELOADING message or
     * the completion message hides it.
     */
    private void startVideo(ICatchFile file) {
        if (file == null) {
            return;
        }
        if (curMode != MODE_VIDEO_STOP) {
            stopVideo();
        }
        showLoading(true);

        currentFile = file;
        mTitle.setText(file.getFileName());
        try {
            // If play(file, false, true) returns false, the retry dialog opens and the loading
            // view stays up behind it.
            if (!mVideoPlayback.play(file, false, true)) {
                showPlayError();
            } else {
                mHorizontalSeekbar.setProgress(0);
                mVerticalSeekbar.setProgress(0);
                mHorizontalSeekbar.setSecondaryProgress(0);
                mVerticalSeekbar.setSecondaryProgress(0);
                // The seek-bar max is the player's length, and the label divides it by 100: a
                // length of 9000 is passed to secondsToMinutes as 90.
                int length = mVideoPlayback.getLength();
                Timber.e("视频长度 ===> " + length);
                mHorizontalSeekbar.setMax(length);
                mVerticalSeekbar.setMax(length);
                String text = TimeUtils.secondsToMinutes(0) + "/" + TimeUtils.secondsToMinutes(length / 100);
                mVerticalTime.setText(text);
                mHorizontalTime.setText(text);
                // The mode becomes playing only when play succeeds.
                curMode = MODE_VIDEO_PLAYING;
                changePlayState(true);
                horizontal_adapter.notifyDataSetChanged();
                vertical_adapter.notifyDataSetChanged();
            }
        } catch (IchGLFormatNotSupportedException e) {
            e.printStackTrace();
            // Nothing plays, so loading ends and another file may be picked from the list.
            showLoading(false);
            showToast(R.string.play_err_notice);
        }
        // Runs whether or not play succeeded, so the download button always matches the chosen
        // file.
        checkDownload(file);
    }

    /**
     * 检查文件是否下载,判断图标是否使能
     */
    private void checkDownload(ICatchFile file) {
        // The download button is hidden when a file already exists at the download manager's path
        // for this name, and shown otherwise.
        String savePath = SunplusMinuteFileDownloadManager.getInstance().getDownloadPath(file.getFileName());
        File file1 = new File(savePath);
        if (file1.exists()) {
            mBinding.llVerticalDownload.setVisibility(View.GONE);
        } else {
            mBinding.llVerticalDownload.setVisibility(View.VISIBLE);
        }
    }

    private void showPlayError() {
        // The dialog cannot be dismissed: the cancel button closes the activity, and retry starts
        // currentFile again.
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.play_err_notice)
                .setPositiveButton(R.string.cancel, (dialog, which) -> finish())
                .setNegativeButton(R.string.retry, (dialog, which) -> {
                    startVideo(currentFile);
                    dialog.dismiss();
                }).setCancelable(false)
                .show();

    }

    /**
     * Resumes by calling play on currentFile again. A format exception is only logged, and the
     * mode stays paused.
     */
    private void resumeVideo() {
        try {
            if (!mVideoPlayback.play(currentFile, false, true)) {
                showPlayError();
            } else {
                curMode = MODE_VIDEO_PLAYING;
                changePlayState(true);
            }
        } catch (IchGLFormatNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing is done with stop(). On failure an alert is shown, and the mode and icon stay as
     * they were.
     */
    private void pauseVideo() {
        boolean ret = true;
        if (!mVideoPlayback.stop()) {
            ret = false;
            try {
                showAlertMessage(R.string.VideoView_error_text_unknown);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ret) {
            curMode = MODE_VIDEO_PAUSE;
            changePlayState(false);
        }
    }

    /**
     * Returns false only when a stop was needed and failed. When already stopped, it returns true
     * and changes nothing. On success the bars reset to 0 and the mode becomes stop.
     */
    private boolean stopVideo() {
        boolean ret = true;
        if (curMode != MODE_VIDEO_STOP) {
            if (mVideoPlayback.stop()) {
                mHorizontalSeekbar.setProgress(0);
                mVerticalSeekbar.setProgress(0);
                mVerticalSeekbar.setSecondaryProgress(0);
                mHorizontalSeekbar.setSecondaryProgress(0);
                changePlayState(false);
                curMode = MODE_VIDEO_STOP;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Steps back with wraparound: with five files, index 0 goes to 4. If currentFile is not in the
     * list, indexOf gives -1, and -2 wraps to the last file.
     */
    private void playPrevious() {
        if (GlobalInfo.previewFileList == null) {
            return;
        }
        int index = GlobalInfo.previewFileList.indexOf(currentFile);
        index -= 1;
        if (index < 0) {
            index = GlobalInfo.previewFileList.size() - 1;
        }
        startVideo(GlobalInfo.previewFileList.get(index));
    }

    /**
     * Steps forward with wraparound: with five files, index 4 goes to 0. A file not in the list
     * gives -1 + 1 = 0, which is the first file.
     */
    private void playNext() {
        if (GlobalInfo.previewFileList == null) {
            return;
        }
        int index = GlobalInfo.previewFileList.indexOf(currentFile);
        index += 1;
        if (index >= GlobalInfo.previewFileList.size()) {
            index = 0;
        }
        startVideo(GlobalInfo.previewFileList.get(index));
    }


    /**
     * Adds a percent sign to the value, so 42 is shown as 42%.
     */
    private void setLoadingPercent(int percent) {
        String txt = percent + "%";
        mTvLoadPercent.setText(txt);
    }

    /**
     * Every call resets the percent text to 0%, whether it shows or hides the loading view.
     */
    private void showLoading(boolean isBuffering) {
        this.isBuffering = isBuffering;
        mTvLoadPercent.setText("0%");
        mProgressBar.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
    }

    /**
     * A no-arg Handler created while the activity is constructed, so its messages run on the main
     * thread. VideoEventListener sends to it, and it is also handed to sdkEvent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Const.EVENT_VIDEO_PLAY_COMPLETED:
                    // The icon is set to play even when the mode is already stop.
                    changePlayState(false);
                    Log.e(TAG, "handleMessage: +video play completed");
                    synchronized (lock) {
                        if (curMode != MODE_VIDEO_STOP){
                            showLoading(false);
                            stopVideo();
                            // The mode is forced to stop even if stop() failed inside stopVideo.
                            // Only the landscape time label is reset to 00:00 here.
                            curMode = MODE_VIDEO_STOP;
                            mHorizontalSeekbar.setProgress(0);
                            mVerticalSeekbar.setProgress(0);
                            mHorizontalSeekbar.setSecondaryProgress(0);
                            mVerticalSeekbar.setSecondaryProgress(0);
                            mHorizontalTime.setText("00:00");
                        }
                    }
                    break;
                case Const.EVENT_CACHE_STATE_CHANGED:
                    // Any cache state message ends a pending seek, so the next drag can seek
                    // again.
                    setProgressing = false;
                    Log.e(TAG, "handleMessage: showLoading?" + msg.arg1);
                    if (msg.arg1 == Const.SHOWLOADING) {
                        showLoading(true);
                    } else if (msg.arg1 == Const.HIDELOADING) {
                        showLoading(false);
                    }
                    break;
                case Const.EVENT_CACHE_PROGRESS_NOTIFY:
                    Log.e(TAG, "handleMessage: cache progress = " + msg.arg1 + "  cacheSeekbar=" + msg.arg2);
                    // Only arg2 is used, as the secondary (buffered) position on both bars; arg1
                    // is only logged.
                    mHorizontalSeekbar.setSecondaryProgress(msg.arg2);
                    mVerticalSeekbar.setSecondaryProgress(msg.arg2);
                    break;
                case Const.EVENT_MEDIA_STREAM_CLOSE:
                    Log.e(TAG, "handleMessage: stopVideo");
                    break;
                case Const.SET_VIDEO_PROGRESS_FINISHED:
                    // Cleared before the checks, so a pending seek ends even when the thumb is not
                    // moved.
                    setProgressing = false;
                    synchronized (lock) {
                        // This return leaves handleMessage, so the position update is dropped
                        // while the user is dragging or playback is stopped.
                        if (!needUpdateSeekBar)
                            return;
                        if (curMode == MODE_VIDEO_STOP)
                            return;
                    }
                    // obj holds the played time as a double. Multiplied by 100 and truncated, it
                    // gives seek-bar units: 12.345 becomes 1234, and the label shows 1234 / 100 =
                    // 12 against length / 100.
                    double time = (double) msg.obj;
                    double progress = new Double(time * 100).intValue();
                    mVerticalSeekbar.setProgress((int) progress);
                    mHorizontalSeekbar.setProgress((int) progress);
                    mVerticalTime.setText(TimeUtils.secondsToMinutes((int) (progress / 100)) + "/" + TimeUtils.secondsToMinutes(mVideoPlayback.getLength() / 100));
                    mHorizontalTime.setText(TimeUtils.secondsToMinutes((int) (progress / 100)) + "/" + TimeUtils.secondsToMinutes(mVideoPlayback.getLength() / 100));
                    break;
                case Const.EVENT_STOP_VIDEO:
                    stopVideo();
                    break;
                case Const.EVENT_FIRST_FRAME_DISPLAY:
                    // Hiding on the first frame also lets progress messages move the thumb again.
                    if (msg.arg1 == Const.SHOWLOADING) {
                        showLoading(true);
                    } else if (msg.arg1 == Const.HIDELOADING) {
                        showLoading(false);
                        needUpdateSeekBar = true;
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Built once in showLookDialog and reused after that.
     */
    CustomNoticeDialog lookDialog = null;

    /**
     * With isShow true, toggles the bars according to the head frame's visibility. With false,
     * applies the fullscreen or 16:9 layout for the current orientation.
     */
    private void toggleFrame(boolean isShow) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int screenW = ScreenUtils.getScreenW(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isShow) {
                // In landscape, the head bar and the bottom bar toggle together.
                boolean showingFrame = isShowingFrame();
                mHeadFrame.setVisibility(showingFrame ? View.GONE : View.VISIBLE);
                mHorizontalFrame.setVisibility(showingFrame ? View.GONE : View.VISIBLE);
            } else {
                // Landscape goes fullscreen with the video filling the layout; the horizontal
                // frame follows the head frame's visibility.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                mHorizontalFrame.setVisibility(isShowingFrame() ? View.VISIBLE : View.GONE);
                mVerticalFrame.setVisibility(View.GONE);
                rl_video_view.setLayoutParams(params);
            }
        } else {
            if (isShow) {
                mHeadFrame.setVisibility(isShowingFrame() ? View.GONE : View.VISIBLE);
            } else {
                // Portrait clears the fullscreen and no-limits flags, shows the vertical controls
                // and sizes the video to 16:9 of the screen width.
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                mVerticalFrame.setVisibility(View.VISIBLE);
                mHorizontalFrame.setVisibility(View.GONE);

                // For example, a width of 1080 gives 1080 * 9 / 16 = 607 in integer math.
                int height = screenW * 9 / 16;
                params.height = height;
                rl_video_view.setLayoutParams(params);
            }
        }
    }

    /**
     * The head frame's visibility is the single flag that says whether the bars are shown.
     */
    private boolean isShowingFrame() {
        return mHeadFrame.getVisibility() == View.VISIBLE;
    }

    /**
     * Message codes for mHandler's what field, with SHOWLOADING and HIDELOADING used as arg1
     * values.
     */
    private class Const {
        static final int EVENT_VIDEO_PLAY_COMPLETED = 1;
        static final int EVENT_CACHE_STATE_CHANGED = 2;
        static final int EVENT_CACHE_PROGRESS_NOTIFY = 3;
        static final int EVENT_MEDIA_STREAM_CLOSE = 4;
        static final int SET_VIDEO_PROGRESS_FINISHED = 23;
        static final int EVENT_STOP_VIDEO = 24;
        static final int EVENT_FIRST_FRAME_DISPLAY = 1537;
        static final int SHOWLOADING = 1;
        static final int HIDELOADING = 2;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        toggleFrame(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped when the activity is destroyed; a running download goes on unobserved.
        stopVideo();
        // Removes only the observer of the most recent download.
        SunplusMinuteFileDownloadManager.getInstance().removeObserver(downloadObserver);
    }

    /**
     * Progress dialog reused across downloads and reset to 0 each time.
     */
    private CustomProgressDialog dialog;
    /**
     * Replaced on each downloadVideo call.
     */
    private SunplusMinuteFileDownloadManager.DownloadObserver downloadObserver;

    /**
     * 下载视频片段
     */
    private void downloadVideo() {
        if (dialog == null) {
            dialog = new CustomProgressDialog(mContext);
        }
        // Playback is stopped through pauseVideo before the download starts.
        pauseVideo();
        dialog.setProgress(0);
        dialog.setCancelable(false);
        dialog.setUserCancelable(false);
        dialog.show();
        // The download unit wraps only currentFile, and the observer matches events by this
        // object's identity.
        SunplusMinuteFile minuteFile = new SunplusMinuteFile();
        minuteFile.fileDomains.add(currentFile);
        downloadObserver = new SunplusMinuteFileDownloadManager.DownloadObserver() {
            @Override
            public void onDownloadStateChanged(SunplusMinuteFileDownLoadInfo downLoadInfo) {
                // only this download; the observer goes once it has ended
                if (downLoadInfo.minuteFile != minuteFile) {
                    return;
                }
                // States 4 and 5 detach the observer on the calling thread, before the UI update
                // is posted.
                if (downLoadInfo.state == 4 || downLoadInfo.state == 5) {
                    SunplusMinuteFileDownloadManager.getInstance().removeObserver(this);
                }
                // UI work is posted to the main thread. State 2 updates progress, 4 shows the look
                // dialog and hides the download button, and 5 shows an error toast.
                runOnUiThread(() -> {
                    switch (downLoadInfo.state) {
                        case 2:
                            dialog.setProgress(downLoadInfo.progress);
                            break;
                        case 4:
                            dialog.dismiss();
                            showLookDialog();
                            mBinding.llVerticalDownload.setVisibility(View.GONE);
                            break;
                        case 5:
                            dialog.dismiss();
                            ToastUtil.showShortToast(mContext, R.string.download_error);
                            break;
                    }
                });
            }
        };
        SunplusMinuteFileDownloadManager.getInstance().addObserver(downloadObserver);
        //短片添加到下载队列 (after the observer, so a quick download is not missed)
        SunplusMinuteFileDownloadManager.getInstance().download(minuteFile);

    }


    /**
     * The dialog is built once. Look returns to the main screen and opens PhotoActivity1 with
     * album set to true, and the other button only closes the dialog.
     */
    private void showLookDialog() {

        if (lookDialog == null) {
            lookDialog = new CustomNoticeDialog(mContext);
            lookDialog.setContent(getString(R.string.look_now));
            lookDialog.setConfirm(getString(R.string.look), v -> {
                App.getInstance().exitToMain();
                Intent intent = new Intent(mContext, PhotoActivity1.class);
                intent.putExtra("album", true);
                startActivity(intent);
            
            });
            lookDialog.setCancel(getString(R.string.confirm));

        }
        // Not shown if the activity is already destroyed or the dialog is already showing, since
        // the download result can arrive late.
        if (!isDestroyed() && !lookDialog.isShowing()) {
            lookDialog.show();
        }
    }

    @Override
    protected void goBack() {

        //添加横竖屏切换
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, back only rotates to portrait and the activity stays open.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        // While buffering, playback is paused before leaving.
        if (isBuffering){
            mVideoPlayback.pausePlayback();
        }
        super.goBack();
    }
}
