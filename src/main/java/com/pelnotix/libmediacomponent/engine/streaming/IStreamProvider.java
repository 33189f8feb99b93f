package com.pelnotix.libmediacomponent.engine.streaming;

import com.pelnotix.libmediacomponent.engine.streaming.exception.TryAgainException;
import com.pelnotix.libmediacomponent.engine.streaming.type.FrameBuffer;
import com.pelnotix.libmediacomponent.engine.streaming.type.MAudioFormat;
import com.pelnotix.libmediacomponent.engine.streaming.type.MVideoFormat;

/**
 * Source of raw stream frames for the app-side decode and audio threads, given by
 * IStreamingControl.disableRender().
 */
public interface IStreamProvider {

    /**
     * Null (or a zero size) until the stream has reported its format.
     */
    MVideoFormat getVideoFormat();

    boolean containsAudioStream();

    MAudioFormat getAudioFormat();

    /**
     * Copies the next video frame into buffer.getBuffer() and sets its size, pts and I-frame flag.
     *
     * @return false when the stream has ended
     * @throws TryAgainException when no frame is ready yet
     */
    boolean getNextVideoFrame(FrameBuffer buffer) throws TryAgainException;

    /**
     * Copies the next PCM audio frame into buffer.getBuffer() and sets its size and pts.
     *
     * @return false when the stream has ended
     * @throws TryAgainException when no frame is ready yet
     */
    boolean getNextAudioFrame(FrameBuffer buffer) throws TryAgainException;
}
