/*
 * Integer arithmetic on decimal strings, through one lazily created instance.
 */
package com.drarolia.player.views.utils;

public class GeneralUtils {
    private GeneralUtils() {
    }

    public static GeneralUtils getInstance() {
        return GeneralUtils.LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final GeneralUtils INSTANCE = new GeneralUtils();
    }

    /**
     * Both strings are parsed as int, so "7" and "5" give "12"; non-numeric or null input throws
     * NumberFormatException, and results past the int range wrap around.
     */
    public String strPlus(String param1, String param2) throws NumberFormatException {
        return String.valueOf(Integer.parseInt(param1) + Integer.parseInt(param2));
    }

    public String strMinus(String param1, String param2) throws NumberFormatException {
        return String.valueOf(Integer.parseInt(param1) - Integer.parseInt(param2));
    }
}
