// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.reliant.customer.exception;

/**
 * The session is not prepared (or was destroyed), so it has no clients.
 */
public class IchInvalidSessionException extends Exception {
    public IchInvalidSessionException(String message) {
        super(message);
    }
}
