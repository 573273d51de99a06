package com.weltavan.android.utility.exception;

/**
 * A failure reported with the server's message, passed to response listeners as the cause.
 */
public class UtilException extends Exception {

    public UtilException(String message) {
        super(message);
    }
}
