/*
 * Callback interface for a run, with start and stop notifications plus delivery of ledger results
 * and result items.
 */
package com.brabeza.filter;

import java.util.List;

public interface ResultListener {
    public void onStart();
    public void onStop();
    public void onResults(com.brabeza.Ledger spvLedger, List<com.brabeza.Ledger> parts);
    public void onItems(List<com.brabeza.ResultItem> resultItems);
}
