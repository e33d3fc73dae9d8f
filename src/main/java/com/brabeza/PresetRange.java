package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.brabeza.filter.CalendarUtils;
import com.brabeza.filter.SPVFrame;

/**
 * The date ranges of the preset conditions. A range runs from the first second of its first day to the
 * last second of its last day; weeks begin on the project's first day of week (Monday without a project).
 */
class PresetRange {

    static Date[] nextWeek() {
        Calendar c = dayStart(new Date());
        ProjectData project = SPVFrame.getProject();
        int first = project == null ? Calendar.MONDAY : project.getFirstDayOfWeek();
        // Days up to the next first day of week, 1 to 7: Wednesday with Monday first gives (4 - 2
        // + 7) % 7 = 2, so 5 days; on a Monday itself it is 7.
        c.add(Calendar.DAY_OF_MONTH, 7 - (c.get(Calendar.DAY_OF_WEEK) - first + 7) % 7);
        return range(c, Calendar.DAY_OF_MONTH, 7);
    }

    static Date[] nextMonth() {
        Calendar c = dayStart(new Date());
        // Moving to day 1 before adding a month keeps a late day such as the 31st from shifting
        // the result.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        return range(c, Calendar.MONTH, 1);
    }

    /** A calendar at the start of the date's day. */
    static Calendar dayStart(Date date) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        CalendarUtils.truncate(c, false);
        return c;
    }

    /** From the calendar's time to one second before the given amount later; the calendar is moved. */
    static Date[] range(Calendar c, int field, int amount) {
        Date from = c.getTime();
        c.add(field, amount);
        // Stepping back one second makes the end inclusive for LESS_OR_EQUAL and BETWEEN without
        // reaching into the next range.
        c.add(Calendar.SECOND, -1);
        return new Date[] { from, c.getTime() };
    }
}
