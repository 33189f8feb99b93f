/*
 * Playback contract the audio view drives: load with a prepare callback, then play, seek and
 * release.
 */
package com.pelnotix.libmediacomponent.components.media.audio;

public interface IPlayerApi {

    void loadMedia(String resourceId, OnPrepareCompletedListener listener);
    void play();
    void pause();
    void reset();
    void release();
    boolean isPlaying();
    void seekTo(int position);
    void setPlaybackInfoListener(PlaybackInfoListener listener);

}
