package com.brabeza.filter;

/**
 * The filter tool bar's combos, in the order of its filter values.
 */
enum FilterColumn {
    /**
     * The order must match the filter value list; reordering shifts every value.
     */
    STATUS, TYPE, DATE, LEVEL, RESOURCE
}
