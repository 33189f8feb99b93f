// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.reliant.customer.type;

/**
 * Codec and size of a preview stream. Codec 41 is H.264; 149 is MJPG, handed out as RGBA frames.
 */
public class ICatchStreamParam {
    private final int codec;
    private final int width;
    private final int height;
    private final int frameRate;
    private final int bitRate;

    public ICatchStreamParam(int codec, int width, int height, int frameRate, int bitRate) {
        this.codec = codec;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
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

    public int getFrameRate() {
        return frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }
}
