package com.brabeza.filter;

/**
 * A view that can re-apply its filter.
 */
public interface ActiveView {
    /**
     * Re-applies the view's current filter.
     */
    void execute();

    int getViewId();
}
