/*
 * Immutable request handed to IStreamingControl.start. Each constructor fills one parameter and
 * nulls the other, so a reader tells a live preview from file playback by which getter returns
 * non-null.
 */
package com.pelnotix.libmediacomponent.engine.streaming;

import com.pelnotix.libmediacomponent.engine.streaming.type.PreviewStreamParam;
import com.pelnotix.libmediacomponent.engine.streaming.type.VideoStreamParam;

/**
 * What to stream: a live preview (PreviewStreamParam) or a file on the device (VideoStreamParam);
 * the other parameter is null.
 */
public class StreamRequest {
    private final PreviewStreamParam previewStreamParam;
    private final VideoStreamParam videoStreamParam;
    private final boolean disableAudio;

    public StreamRequest(PreviewStreamParam previewStreamParam, boolean disableAudio) {
        this.previewStreamParam = previewStreamParam;
        this.videoStreamParam = null;
        this.disableAudio = disableAudio;
    }

    public StreamRequest(VideoStreamParam videoStreamParam, boolean disableAudio) {
        this.previewStreamParam = null;
        this.videoStreamParam = videoStreamParam;
        this.disableAudio = disableAudio;
    }

    public PreviewStreamParam getPreviewStreamParam() {
        return previewStreamParam;
    }

    /**
     * Non-null only for requests built with a VideoStreamParam.
     */
    public VideoStreamParam getVideotreamParam() {
        return videoStreamParam;
    }

    public boolean isDisableAudio() {
        return disableAudio;
    }
}
