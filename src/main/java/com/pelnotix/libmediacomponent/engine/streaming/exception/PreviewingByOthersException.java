package com.pelnotix.libmediacomponent.engine.streaming.exception;

/**
 * The camera refuses the stream because another client is already previewing.
 */
public class PreviewingByOthersException extends Exception {

    public PreviewingByOthersException() {
        super();
    }

    public PreviewingByOthersException(String message) {
        super(message);
    }
}
