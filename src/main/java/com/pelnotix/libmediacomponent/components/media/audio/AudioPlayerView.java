/*
 * Inflates a playback layout into this FrameLayout, connects its seek bar to an IPlayerApi, and
 * copies player callbacks back onto the bar and time labels. Construction inflates the views,
 * attaches the seek listener and creates the player. A caller then calls setUrl before start,
 * which loads the media and plays once preparation completes. The reported duration sets the bar
 * maximum and the duration text. Position updates move the bar only while needUpdateSeekBar is
 * true: dragging clears that flag, and releasing the thumb seeks the player and sets it again.
 */
package com.pelnotix.libmediacomponent.components.media.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evsalor.basecomponent.customcomponent.MProgressWheel;
import com.pelnotix.libmediacomponent.R;
import com.pelnotix.libmediacomponent.utils.ConvertTools;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

public class AudioPlayerView extends FrameLayout {

    private static final String TAG = AudioPlayerView.class.getSimpleName();

    private TextView timeLapsedTxv;
    private TextView timeDurationTxv;
    private ImageButton play;
    private ImageButton stop;
    private SeekBar seekBar;
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private ImageView back;
    private ImageView download;
    private ImageView delete;
    private ImageView moreBtn;
    private TextView videoNameTxv;
    private ImageButton fullScreenImgbtn;
    private ImageView playCircleImv;
    private MProgressWheel progressWheel;
    private String url;
    private IPlayerApi playerApi;

    private TextView spaceTxv;

    /**
     * Shared between player position callbacks and touch handling; false during a drag so reported
     * positions do not fight the thumb.
     */
    private boolean needUpdateSeekBar = true;
    private boolean cacheFlag = false;
    private Boolean waitForCaching = false;
    private double currentTime = -1;
    private int videoDuration = 0;

    /**
     * Bar progress on the player's scale, which is milliseconds since duration is formatted as
     * such; captured at drag start and overwritten on release.
     */
    private int lastSeekBarPosition;

    private OnPrepareCompletedListener prepareCompletedListener;
    /**
     * The other constructors chain here, and initView runs after super so the lookups see the
     * inflated children.
     */
    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as root attaches the layout's children directly to this view, which is
        // where the findViewById calls below search.
        LayoutInflater.from(context).inflate(R.layout.media_audio_player_view_layout, this);
        timeLapsedTxv = findViewById(R.id.media_pb_time_lapsed);
        timeDurationTxv = findViewById(R.id.media_pb_time_duration);
        seekBar = findViewById(R.id.media_pb_seekBar);
        play = findViewById(R.id.media_play_imgbtn);
        stop = findViewById(R.id.media_stop_btn);
        back = findViewById(R.id.media_top_bar_back);
        download = findViewById(R.id.media_top_bar_download);
        delete = findViewById(R.id.media_top_bar_delete);
        moreBtn = findViewById(R.id.media_top_bar_more);
        topBar = findViewById(R.id.media_top_bar_layout);
        bottomBar = findViewById(R.id.media_play_bottom_layout);
        videoNameTxv = findViewById(R.id.media_top_bar_title);
        spaceTxv = findViewById(R.id.tv_space);
        fullScreenImgbtn = findViewById(R.id.media_fullscreen_imgbtn);
        playCircleImv = findViewById(R.id.media_play_imgv);
        progressWheel = findViewById(R.id.media_pb_spinner);

        // The drag listener is attached only when the layout holds a seek bar.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fires for user drags and for setSeekBarProgress from player callbacks, so
                    // the elapsed label follows either source.
                    updateLapseTime(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Hold off progress updates from the player while the user drags
                    updateLastSeekPosition();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing the thumb commits the chosen position to the player.
                    seekToCurrentPosition();
                }
            });
        }

        initPlayer();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void initPlayer() {
        // Each view creates its own player once, during construction, so playerApi is non-null for
        // start, stop and seeks.
        playerApi = new MediaPlayerAdpater();
        playerApi.setPlaybackInfoListener(new PlaybackInfoListener() {
            @Override
            public void onTotalDuration(int duration) {
                MediaLog.d(TAG, "onTotalDuration duration:" + duration);
                // Duration feeds both the label and the bar maximum, so progress and reported
                // positions share one scale; a duration of 185000 gives a maximum of 185000.
                setTimeDurationValue(ConvertTools.millisecondsToMinuteOrHours(duration));
                setSeekBarMaxValue(duration);
            }

            @Override
            public void onPositionChanged(int position) {
                MediaLog.d(TAG, "onPositionChanged position:" + position);
                // Skipped while dragging so the thumb stays where the user holds it.
                if(needUpdateSeekBar) {
                    setSeekBarProgress(position);
                }
            }

            @Override
            public void onStateChanged(int state) {
                MediaLog.d(TAG, "onStateChanged state:" + state);
            }

            @Override
            public void onPlayCompleted() {
                MediaLog.d(TAG, "onPlayCompleted");
            }
        });
    }

    /**
     * Loads url, which is null if setUrl was never called, and plays only after the adapter
     * reports that preparation is complete.
     */
    public void start() {
        prepareCompletedListener = new OnPrepareCompletedListener() {
            @Override
            public void onComplete() {
                playerApi.play();
            }
        };
        playerApi.loadMedia(url, prepareCompletedListener);
    }

    /**
     * Releases the underlying player, not the views.
     */
    public void stop() {
        playerApi.release();
    }

    public void updateLapseTime(int milliseconds) {
        setTimeLapsedValue(ConvertTools.millisecondsToMinuteOrHours(milliseconds));
    }

    /**
     * Runs at drag start: it stops player-driven bar updates and records where the thumb was.
     */
    public void updateLastSeekPosition() {
        needUpdateSeekBar = false;
        lastSeekBarPosition = getSeekBarProgress();
    }

    /**
     * Runs at drag end. It reads the final thumb position, shows it at once as elapsed time, seeks
     * the player there and then re-enables updates. A thumb at 60000 seeks to 60000, and the label
     * shows that time before the player reports back.
     */
    public void seekToCurrentPosition() {
        lastSeekBarPosition = getSeekBarProgress();
        setTimeLapsedValue(ConvertTools.millisecondsToMinuteOrHours(lastSeekBarPosition));
        playerApi.seekTo(lastSeekBarPosition);
        needUpdateSeekBar = true;
    }

    /**
     * Takes View visibility constants and does nothing when the layout lacks the image.
     */
    public void setPlayCircleImageViewVisibility(int visibility) {
        if(playCircleImv == null) {
            return;
        }
        playCircleImv.setVisibility(visibility);
    }

    public void release() {

    }



    public void setTimeLapsedValue(String value) {
        if(timeLapsedTxv == null) {
            return;
        }
        timeLapsedTxv.setText(value);
    }

    public void setTimeDurationValue(String value) {
        if(timeDurationTxv == null) {
            return;
        }
        timeDurationTxv.setText(value);
    }

    public void setSeekBarProgress(int value) {
        if(seekBar == null) {
            return;
        }
        seekBar.setProgress(value);
    }

    public void setSeekBarMaxValue(int value) {
        if(seekBar == null) {
            return;
        }
        seekBar.setMax(value);
    }

    /**
     * Returns 0 without a seek bar, so seekToCurrentPosition would then seek to the start.
     */
    public int getSeekBarProgress() {
        if(seekBar == null) {
            return 0;
        }
        return seekBar.getProgress();
    }

    /**
     * Secondary progress uses the same scale as the maximum set from the duration.
     */
    public void setSeekBarSecondProgress(int value) {
        if(seekBar == null) {
            return;
        }
        seekBar.setSecondaryProgress(value);
    }


    /**
     * Replaces the button's image resource rather than its background.
     */
    public void setPlayBtnBackground(int resId) {
        if(play == null) {
            return;
        }
        play.setImageResource(resId);
    }

}
