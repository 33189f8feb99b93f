// Stand-in for com.ijk.media.widget.media.IjkVideoView of the maker's ijkplayer-based player (not
// served by any registry): the layouts place it and the screens play local or HTTP videos in it,
// here through the platform's VideoView (MediaPlayer).
package com.ijk.media.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class IjkVideoView extends VideoView {
    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
