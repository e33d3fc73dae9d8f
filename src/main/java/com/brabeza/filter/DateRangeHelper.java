package com.brabeza.filter;

/**
 * Kept by the filter tool bar; it has no work of its own.
 */
class DateRangeHelper {
    /**
     * owner is not kept; building one has no other effect.
     */
    DateRangeHelper(DateFilterToolBar owner) {
    }
}
