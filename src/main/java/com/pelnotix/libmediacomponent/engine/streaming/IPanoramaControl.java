package com.pelnotix.libmediacomponent.engine.streaming;

import android.view.Surface;

/**
 * GL renderer of a panorama stream, given by IStreamingControl.enableGLRender().
 */
public interface IPanoramaControl {

    void init(int renderType);

    void setSurface(int surfaceType, Surface surface);

    void setViewPort(int width, int height);

    void removeSurface(int surfaceType);

    void release();

    /**
     * Turns the view by a gyroscope reading (rad/s per axis) taken at timestamp (ns), for the
     * given screen rotation (Surface.ROTATION_*).
     */
    void glTransformLocate(int rotation, float x, float y, float z, long timestamp);
}
