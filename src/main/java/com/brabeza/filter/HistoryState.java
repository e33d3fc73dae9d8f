package com.brabeza.filter;

/**
 * Set while filter history is replayed (no new history is recorded then).
 */
class HistoryState {
    /**
     * Public and static: one flag for the whole program, set directly.
     */
    public static boolean replaying;

    static boolean isReplaying() {
        return replaying;
    }
}
