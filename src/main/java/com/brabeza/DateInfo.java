package com.brabeza;

/**
 * How a project writes its dates: the order, the format id and the separator.
 */
public class DateInfo {

    private final DateOrder order;
    /**
     * A DateFormatType ordinal; ProjectData.load accepts only 0 to 19.
     */
    private final int formatId;
    private final String separator;

    public DateInfo(DateOrder order, int formatId, String separator) {
        this.order = order;
        this.formatId = formatId;
        this.separator = separator;
    }

    /**
     * Returns the order of day, month and year.
     */
    public DateOrder getFormatFirst() {
        return order;
    }

    /** The format id, a {@link DateFormatType} value. */
    public int getValue() {
        return formatId;
    }

    public String getDateSeparator() {
        return separator;
    }
}
