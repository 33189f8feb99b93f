package com.eltemex.aCamdots.camera.sunplus.function.streaming;

import android.view.SurfaceHolder;

import com.evsalor.control.customer.ICatchCameraListener;
import com.evsalor.pancam.customer.ICatchIPancamVideoPlayback;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.reliant.customer.type.ICatchFile;

/**
 * Plays one camera video onto a surface. Lengths are in 1/100 s, seek positions in seconds.
 */
public class VideoStreaming {
    /** Playback events: 33 cache state (1 buffering, 2 ready), 34 play completed. */
    private static final int EVENT_CACHE_STATE = 33;
    private static final int EVENT_PLAY_COMPLETED = 34;
    private final ICatchIPancamVideoPlayback playback;

    public VideoStreaming(ICatchIPancamVideoPlayback playback) {
        this.playback = playback;
    }

    /** The surface the video is drawn on, sized width x height until setDrawingArea changes it. */
    public void initSurface(boolean enableGL, SurfaceHolder holder, int width, int height) {
        playback.setSurface(holder, width, height);
    }

    public void setDrawingArea(int width, int height) {
        playback.setViewPort(width, height);
    }

    public void removeSurface(int surfaceType) {
        playback.removeSurface();
    }

    /** Registers listener for the play-completed and cache-state events. */
    public void addEventListener(ICatchCameraListener listener) {
        playback.addEventListener(EVENT_CACHE_STATE, listener);
        playback.addEventListener(EVENT_PLAY_COMPLETED, listener);
    }

    public void delEventListener(ICatchCameraListener listener) {
        playback.delEventListener(EVENT_CACHE_STATE, listener);
        playback.delEventListener(EVENT_PLAY_COMPLETED, listener);
    }

    public boolean play(ICatchFile file, boolean disableAudio, boolean remote) throws IchGLFormatNotSupportedException {
        return playback.play(file, disableAudio, remote);
    }

    public boolean stop() {
        return playback.stop();
    }

    public void release() {
        playback.release();
    }

    public boolean pausePlayback() {
        return playback.pause();
    }

    public boolean resumePlayback() {
        return playback.resume();
    }

    public boolean videoSeek(double seconds) {
        return playback.seek(seconds);
    }

    public int getLength() {
        return (int) (playback.getLength() * 100);
    }
}
