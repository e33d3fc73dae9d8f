package com.brabeza.filter;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import com.brabeza.Ledger;
import com.brabeza.LedgerBook;

/**
 * The ledgers the table shows (before the tool bar's filter).
 */
public class SelectionManager {
    private static final SelectionManager instance = new SelectionManager();
    /**
     * Insertion order is kept, so getSelection returns ledgers in the order they were added,
     * without duplicates.
     */
    private Set<Ledger> shown = new LinkedHashSet<Ledger>();

    public static SelectionManager getInstance() {
        return instance;
    }

    /** Shows the ledgers that are shown by default. */
    public void reset(LedgerBook book) {
        shown = new LinkedHashSet<Ledger>();
        for (Ledger l : book.getLedgers()) {
            if (l.isShownByDefault()) {
                shown.add(l);
            }
        }
    }

    /** Shows the ledgers and re-applies the current view's filter; commit also marks the project unsaved. */
    public void apply(Vector<Ledger> ledgers, boolean commit) {
        // Duplicates in the vector are dropped; the first occurrence keeps its position.
        shown = new LinkedHashSet<Ledger>(ledgers);
        ActiveView view = ViewRegistry.getInstance().getCurrentView();
        if (view != null) {
            // With no current view, nothing is filtered again.
            view.execute();
        }
        if (commit) {
            SPVFrame.setSaved(false);
        }
    }

    public Vector<Ledger> getSelection() {
        // A copy: changing the returned vector leaves the shown set unchanged.
        return new Vector<Ledger>(shown);
    }

    public boolean isShown(Ledger l) {
        return shown.contains(l);
    }
}
