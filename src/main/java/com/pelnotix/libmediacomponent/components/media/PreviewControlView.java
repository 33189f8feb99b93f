package com.pelnotix.libmediacomponent.components.media;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evsalor.baseutil.ScreenUtils;
import com.pelnotix.libmediacomponent.R;

/**
 * Control bars laid over a PreviewPlayerView: a top bar with a back button and a bottom bar with
 * a full-screen toggle. Back runs the host Activity's back handling; the toggle turns the host
 * Activity to landscape (full screen) or back to portrait.
 */
public class PreviewControlView extends FrameLayout {
    private View topBar;
    private ImageView backImv;
    private ImageView fullScreenImv;
    private boolean fullScreen = false;

    public PreviewControlView(Context context) {
        this(context, null);
    }

    public PreviewControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.media_preview_control_layout, this);
        topBar = findViewById(R.id.media_control_top_bar);
        backImv = findViewById(R.id.media_control_back);
        fullScreenImv = findViewById(R.id.media_control_fullscreen);
        backImv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        fullScreenImv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    if (fullScreen) {
                        ScreenUtils.setPortrait((Activity) getContext());
                    } else {
                        ScreenUtils.setLandscape((Activity) getContext());
                    }
                }
                setFullScreenStatus(!fullScreen);
            }
        });
    }

    public void showOrHideTopBar(boolean show) {
        topBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBackIcon(int resId) {
        backImv.setImageResource(resId);
    }

    /**
     * Shows the toggle as "exit full screen" while fullScreen is true.
     */
    public void setFullScreenStatus(boolean fullScreen) {
        this.fullScreen = fullScreen;
        fullScreenImv.setImageResource(fullScreen ? R.drawable.media_ic_fullscreen_exit : R.drawable.media_ic_fullscreen);
    }
}
