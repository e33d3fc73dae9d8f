/*
 * Offers the ledgers in a combo box; a choice at a valid index goes both to EntryPanel and to the
 * table, which selects that ledger's row. setLedgers fills the combo and leaves nothing chosen.
 */
package com.brabeza.spv;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.brabeza.Ledger;
import com.brabeza.filter.EntryPanel;

/**
 * Chooses the entry panel's ledger (and selects its row in the table).
 */
@SuppressWarnings("unchecked")
public class SelectionPanel extends JPanel {
    /**
     * Package-visible; applySelection reads the chosen item from it by index.
     */
    JComboBox selector = new JComboBox();
    private final TablePanel table;

    public SelectionPanel(TablePanel table) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.table = table;
        add(new JLabel("Ledger:"));
        add(selector);
        selector.addActionListener(new SelectionListener(this));
    }

    /** Lists the ledgers; none is chosen. */
    public void setLedgers(List<Ledger> ledgers) {
        DefaultComboBoxModel model = new DefaultComboBoxModel(ledgers.toArray());
        model.setSelectedItem(null);
        selector.setModel(model);
    }

    static void applySelection(SelectionPanel panel, int index) {
        // A negative index means nothing is chosen, as right after setLedgers, so neither the
        // entry panel nor the table is touched.
        if (index < 0) {
            return;
        }
        Ledger ledger = (Ledger) panel.selector.getItemAt(index);
        EntryPanel.setLedger(ledger);
        panel.table.selectLedger(ledger);
    }
}
