/*
 * Immutable values for one live preview request. The constructor stores codec, frame size, bitrate
 * and frame rate as given, and the getters return them with no range checks.
 */
package com.pelnotix.libmediacomponent.engine.streaming.type;

/**
 * Live preview request. codec uses the stream codes of MVideoFormat (41 H.264, 149 RGBA/MJPG).
 */
public class PreviewStreamParam {
    private final int codec;
    private final int width;
    private final int height;
    private final int bitrate;
    private final int fps;

    public PreviewStreamParam(int codec, int width, int height, int bitrate, int fps) {
        this.codec = codec;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = fps;
    }

    public int getCodec() {
        return codec;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFps() {
        return fps;
    }
}
