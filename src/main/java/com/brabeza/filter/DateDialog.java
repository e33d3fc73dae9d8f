package com.brabeza.filter;

import java.awt.Frame;
import java.util.Date;

/**
 * A modal dialog that asks for one date in the user's date format.
 */
class DateDialog {
    /**
     * Starting at 2 makes the result read as cancelled before any dialog has shown.
     */
    private static int result = 2;
    private static Date date;

    static void show(Frame parent, DateInputType type) {
        Date[] d = DateRangeDialog.ask(parent, "Date", "Date");
        result = d == null ? 2 : 1;
        // Only one label is asked for, so d holds a single date.
        date = d == null ? null : d[0];
    }

    /** 1 on OK, 2 on cancel or a date that does not parse. */
    static int getResult() {
        return result;
    }

    static Date getDate() {
        return date;
    }
}
