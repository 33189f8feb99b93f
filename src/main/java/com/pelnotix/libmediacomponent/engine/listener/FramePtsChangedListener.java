package com.pelnotix.libmediacomponent.engine.listener;

public interface FramePtsChangedListener {

    /**
     * Called by the decode threads after each shown frame.
     *
     * @param pts the frame's presentation time in seconds
     */
    void onFramePtsChanged(double pts);
}
