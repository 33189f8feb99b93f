/*
 * Callbacks a player uses to report duration, position, state and completion to its view.
 */
package com.pelnotix.libmediacomponent.components.media.audio;

public interface PlaybackInfoListener {

    void onTotalDuration(int duration);

    void onPositionChanged(int position);

    void onStateChanged(int state);

    void onPlayCompleted();

}
