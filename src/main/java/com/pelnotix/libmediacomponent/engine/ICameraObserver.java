package com.pelnotix.libmediacomponent.engine;

/**
 * Receives state messages from the streaming engine. The decode threads report frame loading with
 * a Boolean: true while waiting for frames, false once frames are shown.
 */
public interface ICameraObserver {
    void notify(Object msg);
}
