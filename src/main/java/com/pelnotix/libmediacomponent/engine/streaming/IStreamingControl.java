package com.pelnotix.libmediacomponent.engine.streaming;

import android.view.Surface;

import com.pelnotix.libmediacomponent.engine.streaming.exception.PreviewingByOthersException;
import com.pelnotix.libmediacomponent.engine.streaming.type.VideoQuality;

/**
 * A device stream as MediaStreamPlayer drives it. Before start() the caller picks one mode:
 * enableRender / enableGLRender (the device SDK draws on a surface) or disableRender (the frames
 * are handed out through an IStreamProvider). Integer results are 0 on success.
 */
public interface IStreamingControl {

    void setViewPort(int width, int height);

    IPanoramaControl enableGLRender();

    void enableRender(Surface surface);

    IStreamProvider disableRender();

    int start(StreamRequest request) throws PreviewingByOthersException;

    int stop();

    int play();

    /**
     * In seconds; 0 for a live preview.
     */
    double getDuration();

    int pause();

    int resume();

    /**
     * @param pts position in seconds
     */
    int seek(double pts);

    int mute(boolean mute);

    boolean isMute();

    boolean setVideoQuality(VideoQuality videoQuality);

    void setEventListener(EventListener listener);
}
