/*
 * Converts the till's colour text into a hex colour string for the kitchen screens.
 */
package com.telvozo.pos.util;

/**
 * Colours of the till for the kitchen screens.
 */
public class ColorUtils {

    /**
     * The till's colour, the text of an RGB integer, as "#rrggbb".
     */
    public static String getColor(String rgb) {
        // Example: "-16776961" parses to 0xFF0000FF, the mask keeps 0x0000FF, and the result is
        // "#0000ff". Blank or non-numeric text throws NumberFormatException, and null throws
        // NullPointerException.
        return String.format("#%06x", Integer.parseInt(rgb.trim()) & 0xFFFFFF);
    }
}
