package com.brabeza.filter;

import java.util.Collections;

import com.brabeza.Ledger;
import com.brabeza.spv.TablePanel;

/**
 * Runs the table commands of the View menu.
 */
class CommandHandler {

    /**
     * RESOURCE_PREDECESSOR (the only command): among the shown ledgers that share a resource with the selected one,
     * selects the one with the latest start before the selected one's start.
     */
    static void execute(ViewCommand cmd) {
        TablePanel panel = SPVFrame.getTablePanel();
        Ledger selected = panel.getSelectedLedger();
        // With no selection, or one without a start, there is nothing to compare against, so the
        // selection stays.
        if (selected == null || selected.getStart() == null) {
            return;
        }
        Ledger found = null;
        for (Ledger l : panel.getShownLedgers()) {
            // Strictly before, so a ledger with the same start never qualifies; ledgers without a
            // start are skipped.
            if (l.getStart() != null && l.getStart().before(selected.getStart())
                    && !Collections.disjoint(l.getResources(), selected.getResources())
                    && (found == null || l.getStart().after(found.getStart()))) {
                found = l;
            }
        }
        // When nothing qualifies, the selection is left as it was.
        if (found != null) {
            panel.selectLedger(found);
        }
    }
}
