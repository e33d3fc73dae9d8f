package com.brabeza.filter;

/**
 * Values read by the form panel and the value dialog; they stay 0.
 */
public class Settings {
    /**
     * Static and shared by every reader; Java starts them at 0.
     */
    public static int state;
    public static int flag;
}
