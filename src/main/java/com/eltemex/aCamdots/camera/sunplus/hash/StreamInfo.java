package com.eltemex.aCamdots.camera.sunplus.hash;

/**
 * The camera's preview stream: codec name ("MJPG" or "H264"), size, frame rate and bitrate.
 */
public class StreamInfo {
    public String mediaCodecType;
    public int width;
    public int height;
    public int fps;
    public int bitrate;
}
