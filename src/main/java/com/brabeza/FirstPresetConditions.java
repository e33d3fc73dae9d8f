/*
 * Next week's range as a BETWEEN test on the start date, chosen by type 2.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers starting next week.
 */
public class FirstPresetConditions {

    public static LinkedList<FilterCondition> create() {
        Date[] r = PresetRange.nextWeek();
        return TypedRangeConditions.create(2, r[0], r[1]);
    }
}
