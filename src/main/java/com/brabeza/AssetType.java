package com.brabeza;

/**
 * The unit of an {@link Amount}, in the order of the entry panel's unit combo.
 */
public enum AssetType {
    MINUTES, HOURS, DAYS, WEEKS, MONTHS;

    /**
     * The index is a combo position; outside 0 to 4 this throws ArrayIndexOutOfBoundsException.
     */
    public static AssetType getInstance(int index) {
        return values()[index];
    }
}
