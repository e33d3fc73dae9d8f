package com.brabeza.filter;

/**
 * A flag that the first-commit code reads; it stays false.
 */
public class BuildFlags {
    public static boolean enabled;
}
