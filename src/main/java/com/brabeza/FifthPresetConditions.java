/*
 * Overlap conditions for next week's range: a ledger passes if any of its span falls in that week.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers in progress next week.
 */
public class FifthPresetConditions {

    public static LinkedList<FilterCondition> create() {
        Date[] r = PresetRange.nextWeek();
        return AbsoluteRangeConditions.create(r[0], r[1]);
    }
}
