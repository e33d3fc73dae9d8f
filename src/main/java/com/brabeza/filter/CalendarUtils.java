package com.brabeza.filter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarUtils {

    /** Clears the time of day, and moves to the first day of the month when toMonthStart. */
    public static void truncate(GregorianCalendar cal, boolean toMonthStart) {
        // The fields are set on cal itself, so the caller's calendar changes.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (toMonthStart) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** The quarter (1-4) of a month (0-11). */
    static int getQuarter(int month) {
        // Integer division: months 0 to 2 give 1, 3 to 5 give 2, and 9 to 11 give 4.
        return month / 3 + 1;
    }
}
