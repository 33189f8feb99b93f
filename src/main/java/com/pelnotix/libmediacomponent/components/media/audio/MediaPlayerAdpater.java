/*
 * Wraps one reusable MediaPlayer behind IPlayerApi and reports to a PlaybackInfoListener: the
 * total duration on prepare, state codes on play, pause, reset and completion, and position ticks
 * from a main-thread Handler loop. Calls go loadMedia, then a wait for OnPrepareCompletedListener,
 * then play. Play, pause, reset and seekTo do nothing while no player exists.
 */
package com.pelnotix.libmediacomponent.components.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.pelnotix.libmediacomponent.utils.log.MediaLog;

import java.io.IOException;

/**
 * IPlayerApi on android.media.MediaPlayer. Duration and positions are in milliseconds; while
 * playing, the position is reported every POSITION_INTERVAL_MS on the main thread. A new
 * MediaPlayer is made on the next loadMedia after release().
 */
public class MediaPlayerAdpater implements IPlayerApi {
    private static final String TAG = "MediaPlayerAdpater";
    /**
     * Codes passed to PlaybackInfoListener.onStateChanged.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_RESET = 3;
    public static final int STATE_COMPLETED = 4;
    private static final int POSITION_INTERVAL_MS = 500;

    private MediaPlayer mediaPlayer;
    private PlaybackInfoListener playbackInfoListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while playing, so the loop ends by itself once playback stops;
     * removeCallbacks also drops a pending run.
     */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (playbackInfoListener != null) {
                    playbackInfoListener.onPositionChanged(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    public MediaPlayerAdpater() {
    }

    @Override
    public void loadMedia(String resourceId, final OnPrepareCompletedListener listener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns the player to idle, the only state in which setDataSource is allowed
            // again.
            mediaPlayer.reset();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (playbackInfoListener != null) {
                    // The duration is reported before the caller's listener runs, so the total is
                    // known by the time it starts playback.
                    playbackInfoListener.onTotalDuration(mp.getDuration());
                }
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(positionUpdater);
                if (playbackInfoListener != null) {
                    // Reports the end position, for example 180000 for a three-minute track,
                    // because the last tick may fall up to 500 ms short.
                    playbackInfoListener.onPositionChanged(mp.getDuration());
                    playbackInfoListener.onStateChanged(STATE_COMPLETED);
                    playbackInfoListener.onPlayCompleted();
                }
            }
        });
        try {
            mediaPlayer.setDataSource(resourceId);
            // Preparation finishes later in onPrepared; if setDataSource or prepareAsync throws,
            // the error is only logged and the listener never hears back.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            MediaLog.e(TAG, "loadMedia " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }

    @Override
    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (playbackInfoListener != null) {
                playbackInfoListener.onStateChanged(STATE_PLAYING);
            }
            // Removing first keeps a single updater chain even if play runs twice quickly; the
            // immediate post reports the position at once.
            handler.removeCallbacks(positionUpdater);
            handler.post(positionUpdater);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(positionUpdater);
            if (playbackInfoListener != null) {
                playbackInfoListener.onStateChanged(STATE_PAUSED);
            }
        }
    }

    @Override
    public void reset() {
        if (mediaPlayer != null) {
            handler.removeCallbacks(positionUpdater);
            mediaPlayer.reset();
            if (playbackInfoListener != null) {
                playbackInfoListener.onStateChanged(STATE_RESET);
                // After reset the player is idle again and needs loadMedia before play.
                playbackInfoListener.onPositionChanged(0);
            }
        }
    }

    @Override
    public void release() {
        handler.removeCallbacks(positionUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling makes later calls no-ops and lets the next loadMedia build a new player.
            mediaPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            // In milliseconds; the listener hears the new position only at the next tick while
            // playing.
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void setPlaybackInfoListener(PlaybackInfoListener listener) {
        this.playbackInfoListener = listener;
    }
}
