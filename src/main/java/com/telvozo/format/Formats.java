/*
 * Holds a shared display formatter; CURRENCY renders amounts in the default locale's currency
 * format.
 */
package com.telvozo.format;

import java.text.Format;
import java.text.NumberFormat;

/**
 * Formats values for display.
 */
public class Formats {

    /** Amounts in the default locale's currency format. */
    public static final Formats CURRENCY = new Formats(NumberFormat.getCurrencyInstance());

    private final Format format;

    private Formats(Format format) {
        this.format = format;
    }

    public String formatValue(Object value) {
        // Null becomes an empty string instead of reaching the NumberFormat, which rejects
        // non-numbers with IllegalArgumentException.
        return value == null ? "" : format.format(value);
    }
}
