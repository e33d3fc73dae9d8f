/*
 * Holds one shared instance. For each project, every listener receives onStart, onResults, onItems
 * and onStop in turn, and listeners are called in the order they were added. onResults gets the
 * first ledger, or null for a null or empty list, together with the whole list.
 */
package com.brabeza.filter;

import java.util.ArrayList;
import java.util.List;

import com.brabeza.Ledger;
import com.brabeza.ResultItem;

/**
 * Tells its listeners about the ledgers and resources of a loaded project.
 */
public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();
    private final List<ResultListener> listeners = new ArrayList<ResultListener>();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    public void publish(List<Ledger> ledgers, List<ResultItem> resources) {
        for (ResultListener l : listeners) {
            l.onStart();
            l.onResults(ledgers == null || ledgers.isEmpty() ? null : ledgers.get(0), ledgers);
            l.onItems(resources);
            l.onStop();
        }
    }
}
