package com.brabeza.filter;

import com.brabeza.DateOrder;

/**
 * Maps a date order to the options dialog's date order radio: 1 first, 2 second, else third.
 */
class FormatMap {

    /**
     * Orders given no case here keep the 0 from array creation and fall to the third radio.
     */
    static int[] ordinalCases = new int[DateOrder.values().length];

    static {
        ordinalCases[DateOrder.DMY.ordinal()] = 1;
        ordinalCases[DateOrder.MDY.ordinal()] = 2;
    }
}
