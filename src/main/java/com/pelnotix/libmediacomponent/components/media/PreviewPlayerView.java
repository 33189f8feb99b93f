package com.pelnotix.libmediacomponent.components.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * An MPreviewView with a PreviewControlView laid over the stream. Unless the bars are set to stay
 * hidden, a confirmed single tap on the preview shows or hides them.
 */
public class PreviewPlayerView extends MPreviewView {
    /**
     * Never null after construction (read by reflection in the app).
     */
    private PreviewControlView controller;
    private boolean alwaysHideBars = false;

    public PreviewPlayerView(Context context) {
        this(context, null);
    }

    public PreviewPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new PreviewControlView(context);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAlwaysHideBars(boolean alwaysHideBars) {
        this.alwaysHideBars = alwaysHideBars;
        controller.setVisibility(alwaysHideBars ? GONE : VISIBLE);
    }

    public void setAlwaysHideBar(boolean alwaysHideBar) {
        setAlwaysHideBars(alwaysHideBar);
    }

    public void setFullScreenStatus(boolean fullScreen) {
        controller.setFullScreenStatus(fullScreen);
    }

    /**
     * 0 renders into a SurfaceView (its holder also lets RGBA frames be drawn), any other value
     * into a TextureView. Takes effect when the render view is created by the first startPreview.
     */
    public void setRenderType(int renderType) {
        setSurfaceType(renderType == 0 ? 1 : 2);
    }

    public void enableZoom(boolean enable) {
        setEnableZoom(enable);
    }

    @Override
    public boolean performClick() {
        if (!alwaysHideBars) {
            controller.setVisibility(controller.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        return super.performClick();
    }
}
