package com.brabeza.filter;

import com.brabeza.spv.DateFormats;

/**
 * The default date pattern of a date order key.
 */
class KeyResolver {

    static String resolve(String order) {
        // Only forwards; what an unknown key gives is up to DateFormats.
        return DateFormats.patternOf(order);
    }
}
