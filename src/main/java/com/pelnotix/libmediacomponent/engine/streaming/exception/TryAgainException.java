package com.pelnotix.libmediacomponent.engine.streaming.exception;

/**
 * No frame is ready yet; the reader should simply ask again.
 */
public class TryAgainException extends Exception {

    public TryAgainException() {
        super();
    }

    public TryAgainException(String message) {
        super(message);
    }
}
