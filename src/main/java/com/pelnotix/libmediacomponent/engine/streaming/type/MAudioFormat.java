package com.pelnotix.libmediacomponent.engine.streaming.type;

import java.io.Serializable;

/**
 * PCM audio format of a stream. Serializable so CameraPreferences can keep it per device; it must
 * stay in this package, which CameraPreferences' deserialisation allow-list names.
 */
public class MAudioFormat implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int frequency;
    private final int nChannels;
    private final int sampleBits;

    /**
     * @param frequency  sample rate in Hz
     * @param nChannels  1 mono, 2 stereo
     * @param sampleBits 8 or 16
     */
    public MAudioFormat(int frequency, int nChannels, int sampleBits) {
        this.frequency = frequency;
        this.nChannels = nChannels;
        this.sampleBits = sampleBits;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getNChannels() {
        return nChannels;
    }

    public int getSampleBits() {
        return sampleBits;
    }

    @Override
    public String toString() {
        return "MAudioFormat{frequency=" + frequency + ", nChannels=" + nChannels + ", sampleBits=" + sampleBits + "}";
    }
}
