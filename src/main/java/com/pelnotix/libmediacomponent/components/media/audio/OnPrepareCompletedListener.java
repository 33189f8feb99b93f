package com.pelnotix.libmediacomponent.components.media.audio;

/**
 * Told once media loaded by IPlayerApi.loadMedia is ready to play.
 */
public interface OnPrepareCompletedListener {
    void onComplete();
}
