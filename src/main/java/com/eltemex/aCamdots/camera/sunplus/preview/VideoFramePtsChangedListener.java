package com.eltemex.aCamdots.camera.sunplus.preview;

public interface VideoFramePtsChangedListener {

    /**
     * pts changed.
     *
     * @param pts the new frame pts
     */
    void onFramePtsChanged(double pts);
}
