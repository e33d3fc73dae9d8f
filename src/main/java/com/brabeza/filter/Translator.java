package com.brabeza.filter;

import java.util.Arrays;
import java.util.Vector;

/**
 * Texts of the options dialog and the date separators it offers.
 */
class Translator {

    /** The date separators. */
    static Vector<String> dateSeparators = new Vector<>(Arrays.asList("/", "-", "."));

    static String translate(String key) {
        return Messages.getString(key);
    }
}
