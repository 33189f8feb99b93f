package com.pelnotix.libmediacomponent.engine.streaming.type;

/**
 * One frame: the provider copies the data into getBuffer() and sets its size, presentation time
 * (seconds) and whether it is an I-frame.
 */
public class FrameBuffer {
    private byte[] buffer;
    private int frameSize;
    private double presentationTime;
    private boolean isIFrame;

    public FrameBuffer(int size) {
        this.buffer = new byte[size];
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Replaces the backing array, so the provider writes straight into the caller's array.
     */
    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public double getPresentationTime() {
        return presentationTime;
    }

    public void setPresentationTime(double presentationTime) {
        this.presentationTime = presentationTime;
    }

    public boolean getIsIFrame() {
        return isIFrame;
    }

    public void setIsIFrame(boolean isIFrame) {
        this.isIFrame = isIFrame;
    }
}
