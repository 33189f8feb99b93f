package com.pelnotix.libmediacomponent.engine.streaming.type;

/**
 * Stream quality asked of the device through IStreamingControl.setVideoQuality.
 */
public enum VideoQuality {
    LOW,
    MIDDLE,
    HIGH
}
