/*
 * Pops up a combo of the ledgers the table shows right now; choosing one removes it from the
 * shared selection, re-applies that selection and closes the popup.
 */
package com.brabeza.spv;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

import com.brabeza.Ledger;
import com.brabeza.filter.SelectionManager;

/**
 * Hide Ledger: a combo of the shown ledgers; the one chosen is no longer shown.
 */
public class SubtractionPopup extends JPopupMenu {

    public SubtractionPopup(TablePanel table) {
        final SizedComboBox combo = new SizedComboBox(this, table.getShownLedgers().toArray());
        // Runs before the listener is added, so starting with no item does not hide anything.
        combo.setSelectedIndex(-1);
        combo.addActionListener(e -> {
            Object chosen = combo.getSelectedItem();
            // A null item changes nothing.
            if (chosen != null) {
                Vector<Ledger> rest = SelectionManager.getInstance().getSelection();
                rest.remove(chosen);
                SelectionManager.getInstance().apply(rest, true);
                setVisible(false);
            }
        });
        add(new JLabel("Hide ledger:"));
        add(combo);
    }
}
