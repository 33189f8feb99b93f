// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.pancam.customer.exception;

/**
 * The file cannot be played: it is not a video the playback understands.
 */
public class IchGLFormatNotSupportedException extends Exception {
    public IchGLFormatNotSupportedException(String message) {
        super(message);
    }
}
