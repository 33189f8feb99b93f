package com.pelnotix.libmediacomponent.engine.streaming;

/**
 * Receives the stream's events (for example end of playback or a stream error) from an
 * IStreamingControl.
 */
public interface EventListener {

    /**
     * @param eventId the event code the streaming control reports
     * @param value   the event's value, or null when it carries none
     */
    void onEvent(int eventId, Object value);
}
