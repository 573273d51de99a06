package com.weltavan.android.libdb.exception;

/**
 * A database option or table mapping that the library cannot work with.
 */
public class NMWDbException extends RuntimeException {
    public NMWDbException(String message) {
        super(message);
    }
}
