package com.brabeza.filter;

import java.io.File;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The one message lookup, and two small helpers.
 */
public final class Messages {

    /** The file separator. */
    public static final String SEPARATOR = File.separator;

    private Messages() {
    }

    /**
     * The translation of key from the bundle com/brabeza/filter/messages for the default locale, or the key itself
     * when there is no such bundle (none ships) or it lacks the key.
     */
    public static String getString(String key) {
        try {
            // Looked up on every call; ResourceBundle caches the bundles it loads.
            return ResourceBundle.getBundle("com.brabeza.filter.messages").getString(key);
        } catch (MissingResourceException e) {
            // Falling back to the key means untranslated text shows the key instead of failing.
            return key;
        }
    }

    /** The index of v in a, -1 when it is not there. */
    static int indexOf(String[] a, String v) {
        // A null array throws NullPointerException; a null v finds the first null; with duplicates
        // the first index wins.
        return Arrays.asList(a).indexOf(v);
    }
}
