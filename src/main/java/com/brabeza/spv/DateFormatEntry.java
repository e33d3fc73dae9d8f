package com.brabeza.spv;

import com.brabeza.DateOrder;

/**
 * A date format: its pattern for the day-first order, another for the other orders, and its id.
 */
class DateFormatEntry {

    private final String pattern;
    private final String alt;
    private final int id;

    DateFormatEntry(String pattern, String alt, int id) {
        this.pattern = pattern;
        this.alt = alt;
        this.id = id;
    }

    /** The pattern for a date order key. */
    String getPattern(String order) {
        // Only DMY selects pattern. Every other order that orderOf returns gets alt.
        return DateFormats.orderOf(order) == DateOrder.DMY ? pattern : alt;
    }

    int getId() {
        return id;
    }
}
