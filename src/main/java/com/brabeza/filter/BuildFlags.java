package com.brabeza.filter;

/**
 * A flag read by the options dialog and the date formats; it stays false.
 */
public class BuildFlags {
    /**
     * Public and static, so one value is shared by every reader and writer.
     */
    public static boolean enabled;
}
