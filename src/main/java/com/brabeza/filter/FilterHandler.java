package com.brabeza.filter;

/**
 * Told by the filter tool bar when its filter changes.
 */
public interface FilterHandler {
    /**
     * source is the tool bar that reports the change.
     */
    void filterChanged(boolean changed, DateFilterToolBar source);
}
