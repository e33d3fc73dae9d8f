package com.brabeza;

/**
 * The order of day, month and year in a date.
 */
public enum DateOrder {
    /**
     * Project files store the constant name, which load reads back with valueOf.
     */
    DMY, MDY, YMD
}
