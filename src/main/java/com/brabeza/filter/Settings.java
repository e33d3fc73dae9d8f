package com.brabeza.filter;

/**
 * Values that the first-commit code reads; they stay 0.
 */
public class Settings {
    public static int state;
    public static int flag;
}
