/*
 * Next month's range as a BETWEEN test on the finish date, chosen by type 3.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers finishing next month.
 */
public class FourthPresetConditions {

    public static LinkedList<FilterCondition> create() {
        Date[] r = PresetRange.nextMonth();
        return TypedRangeConditions.create(3, r[0], r[1]);
    }
}
