/*
 * Checked exception of the data layer, built either from a message of its own or around the SQL or
 * Hibernate failure it wraps as its cause.
 */
package com.telvozo.basic;

/**
 * Checked exception of the data layer.
 */
public class BasicException extends Exception {

    private static final long serialVersionUID = 1L;

    public BasicException(String message) {
        super(message);
    }

    public BasicException(Throwable cause) {
        super(cause);
    }
}
