package com.brabeza.filter;

/**
 * A filter as it was applied to a view.
 */
class FilterHistoryEntry {
    final int viewId;
    /**
     * The state object is held as given, not copied.
     */
    final FilterState state;

    FilterHistoryEntry(int viewId, FilterState state) {
        this.viewId = viewId;
        this.state = state;
    }
}
