/*
 * Takes the date's whole day, from its start to one second before the next day, and returns the
 * overlap conditions for that range.
 */
package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers in progress on a day.
 */
public class SingleDateConditions {

    public static LinkedList<FilterCondition> create(Date date) {
        Date[] day = PresetRange.range(PresetRange.dayStart(date), Calendar.DAY_OF_MONTH, 1);
        return AbsoluteRangeConditions.create(day[0], day[1]);
    }
}
