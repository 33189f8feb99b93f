package com.eltemex.aCamdots.camera.sunplus.SDKAPI.mobileapi;

import android.view.Surface;

import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchH264StreamParam;
import com.evsalor.reliant.customer.type.ICatchJPEGStreamParam;
import com.evsalor.reliant.customer.type.ICatchStreamParam;
import com.pelnotix.libmediacomponent.engine.streaming.EventListener;
import com.pelnotix.libmediacomponent.engine.streaming.IPanoramaControl;
import com.pelnotix.libmediacomponent.engine.streaming.IStreamProvider;
import com.pelnotix.libmediacomponent.engine.streaming.IStreamingControl;
import com.pelnotix.libmediacomponent.engine.streaming.StreamRequest;
import com.pelnotix.libmediacomponent.engine.streaming.exception.PreviewingByOthersException;
import com.pelnotix.libmediacomponent.engine.streaming.exception.TryAgainException;
import com.pelnotix.libmediacomponent.engine.streaming.type.FrameBuffer;
import com.pelnotix.libmediacomponent.engine.streaming.type.MAudioFormat;
import com.pelnotix.libmediacomponent.engine.streaming.type.MVideoFormat;
import com.pelnotix.libmediacomponent.engine.streaming.type.PreviewStreamParam;
import com.pelnotix.libmediacomponent.engine.streaming.type.VideoQuality;

/**
 * The camera's live preview as the media library's IStreamingControl. The preview either draws on
 * a surface itself (enableRender) or hands its frames out through an IStreamProvider
 * (disableRender). A live stream has no duration and cannot seek.
 */
public class PreviewStreamingControl implements IStreamingControl {
    /** Event reported to the EventListener when stop() ends the stream. */
    private static final int EVENT_STREAM_CLOSED = 72;
    private final ICatchIPancamPreview preview;
    private boolean mute;
    private EventListener eventListener;

    /** controlClient may be null (no control session); the preview needs none of it. */
    public PreviewStreamingControl(ICatchIPancamPreview preview, ICatchCameraControl controlClient) {
        this.preview = preview;
    }

    @Override
    public void setViewPort(int width, int height) {
        preview.setViewPort(width, height);
    }

    /** The preview picture is flat, so the "panorama" renderer just draws it on its surface. */
    @Override
    public IPanoramaControl enableGLRender() {
        return new IPanoramaControl() {
            @Override
            public void init(int renderType) {
                // nothing to set up: drawing needs only the surface
            }

            @Override
            public void setSurface(int surfaceType, Surface surface) {
                preview.enableRender(surface);
            }

            @Override
            public void setViewPort(int width, int height) {
                preview.setViewPort(width, height);
            }

            @Override
            public void removeSurface(int surfaceType) {
                preview.disableRender();
            }

            @Override
            public void release() {
                preview.disableRender();
            }

            @Override
            public void glTransformLocate(int rotation, float x, float y, float z, long timestamp) {
                // a flat picture has no view direction to turn
            }
        };
    }

    @Override
    public void enableRender(Surface surface) {
        preview.enableRender(surface);
    }

    @Override
    public IStreamProvider disableRender() {
        preview.disableRender();
        return new IStreamProvider() {
            @Override
            public MVideoFormat getVideoFormat() {
                ICatchStreamParam p = preview.getStreamParam();
                return p == null ? null : new MVideoFormat(p.getCodec(), p.getCodec() == 41 ? "video/avc" : null,
                        p.getWidth(), p.getHeight(), null, null, 0, p.getWidth() * p.getHeight() * 4);
            }

            @Override
            public boolean containsAudioStream() {
                return preview.containsAudioStream();
            }

            /** The preview carries no audio stream. */
            @Override
            public MAudioFormat getAudioFormat() {
                return null;
            }

            @Override
            public boolean getNextVideoFrame(FrameBuffer buffer) throws TryAgainException {
                ICatchFrameBuffer frame = new ICatchFrameBuffer(buffer.getBuffer());
                if (!preview.getNextVideoFrame(frame)) {
                    if (preview.isStreaming()) {
                        throw new TryAgainException("no frame yet");
                    }
                    return false;
                }
                buffer.setFrameSize(frame.getFrameSize());
                buffer.setPresentationTime(frame.getPresentationTime());
                // every RGBA frame is a whole picture
                buffer.setIsIFrame(true);
                return true;
            }

            /** No audio stream, so it has ended from the start. */
            @Override
            public boolean getNextAudioFrame(FrameBuffer buffer) {
                return false;
            }
        };
    }

    /** Only preview requests are served; a preview already running belongs to another client. */
    @Override
    public int start(StreamRequest request) throws PreviewingByOthersException {
        if (preview.isStreaming()) {
            throw new PreviewingByOthersException("preview already running");
        }
        PreviewStreamParam p = request.getPreviewStreamParam();
        if (p == null) {
            return -1;
        }
        ICatchStreamParam param = p.getCodec() == 41
                ? new ICatchH264StreamParam(p.getWidth(), p.getHeight(), p.getFps(), p.getBitrate())
                : new ICatchJPEGStreamParam(p.getWidth(), p.getHeight(), p.getFps(), p.getBitrate());
        return preview.start(param, !request.isDisableAudio()) ? 0 : -1;
    }

    @Override
    public int stop() {
        boolean stopped = preview.stop();
        if (stopped && eventListener != null) {
            eventListener.onEvent(EVENT_STREAM_CLOSED, null);
        }
        return stopped ? 0 : -1;
    }

    /** A live stream plays as soon as it is started. */
    @Override
    public int play() {
        return preview.isStreaming() ? 0 : -1;
    }

    @Override
    public double getDuration() {
        return 0;
    }

    @Override
    public int pause() {
        return preview.pause() ? 0 : -1;
    }

    @Override
    public int resume() {
        return preview.resume() ? 0 : -1;
    }

    @Override
    public int seek(double pts) {
        return -1;
    }

    @Override
    public int mute(boolean mute) {
        this.mute = mute;
        return 0;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    /** The camera streams its preview at one quality only. */
    @Override
    public boolean setVideoQuality(VideoQuality videoQuality) {
        return false;
    }

    @Override
    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }
}
