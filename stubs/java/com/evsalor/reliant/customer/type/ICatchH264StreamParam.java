// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.reliant.customer.type;

public class ICatchH264StreamParam extends ICatchStreamParam {
    /** Without a bitrate the camera's default of 5 Mbit/s is asked for. */
    public ICatchH264StreamParam(int width, int height, int frameRate) {
        this(width, height, frameRate, 5000000);
    }

    public ICatchH264StreamParam(int width, int height, int frameRate, int bitRate) {
        super(41, width, height, frameRate, bitRate);
    }
}
