/*
 * Overlap conditions for next month's range: a ledger passes if any of its span falls in that
 * month.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers in progress next month.
 */
public class SixthPresetConditions {

    public static LinkedList<FilterCondition> create() {
        Date[] r = PresetRange.nextMonth();
        return AbsoluteRangeConditions.create(r[0], r[1]);
    }
}
