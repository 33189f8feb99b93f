/*
 * Immutable holder for the video format a stream reports. The constructor stores all eight values
 * as given, and the getters hand them back unchanged, so a decoder set up from it sees exactly
 * what the stream described.
 */
package com.pelnotix.libmediacomponent.engine.streaming.type;

/**
 * Video format reported by a stream. codec 41 is H.264 (decoded with MediaCodec for mineType,
 * e.g. "video/avc"), 149 is raw RGBA (drawn directly). csd_0/csd_1 are the SPS/PPS; null lets
 * MediaStreamPlayer use built-in ones.
 */
public class MVideoFormat {
    private final int codec;
    private final String mineType;
    private final int videoW;
    private final int videoH;
    private final byte[] csd_0;
    private final byte[] csd_1;
    private final int durationUs;
    private final int maxInputSize;

    public MVideoFormat(int codec, String mineType, int videoW, int videoH, byte[] csd_0, byte[] csd_1,
                        int durationUs, int maxInputSize) {
        this.codec = codec;
        this.mineType = mineType;
        this.videoW = videoW;
        this.videoH = videoH;
        this.csd_0 = csd_0;
        this.csd_1 = csd_1;
        this.durationUs = durationUs;
        this.maxInputSize = maxInputSize;
    }

    public int getCodec() {
        return codec;
    }

    public String getMineType() {
        return mineType;
    }

    public int getVideoW() {
        return videoW;
    }

    public int getVideoH() {
        return videoH;
    }

    /**
     * Returns the stored array itself, with no copy, so writing into it changes this format for
     * every holder. It may be null, as the class comment allows.
     */
    public byte[] getCsd_0() {
        return csd_0;
    }

    public byte[] getCsd_1() {
        return csd_1;
    }

    public int getDurationUs() {
        return durationUs;
    }

    public int getMaxInputSize() {
        return maxInputSize;
    }

    @Override
    public String toString() {
        // Leaves out csd_0 and csd_1. Width and height are joined as WxH, so 1920 and 1080 print
        // as 1920x1080.
        return "MVideoFormat{codec=" + codec + ", mineType=" + mineType + ", " + videoW + "x" + videoH
                + ", durationUs=" + durationUs + ", maxInputSize=" + maxInputSize + "}";
    }
}
