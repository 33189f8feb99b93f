package com.eltemex.aCamdots.camera.sunplus.preview;

import com.pelnotix.libmediacomponent.engine.listener.FramePtsChangedListener;

public interface VideoFramePtsChangedListener extends FramePtsChangedListener {

    /**
     * pts changed.
     *
     * @param pts the new frame pts
     */
    void onFramePtsChanged(double pts);
}
