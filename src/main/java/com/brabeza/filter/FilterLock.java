package com.brabeza.filter;

/**
 * Set while the tool bar's filter must not be replaced.
 */
class FilterLock {
    /**
     * Public and static: one flag for the whole program, set directly.
     */
    public static boolean locked;

    static boolean isLocked() {
        return locked;
    }
}
