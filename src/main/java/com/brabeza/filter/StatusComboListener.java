package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import com.brabeza.ConditionType;
import com.brabeza.FilterCondition;
import com.brabeza.Ledger;

/**
 * Filters by status. The entries' texts are hidden, so they are told apart by index:
 * 1 completed, 2 incomplete, 3 in progress, 4 not started, 5 late, 6 late starting, 7 unassigned.
 * Also holds the helpers the other combo listeners share.
 */
@SuppressWarnings("unchecked")
class StatusComboListener implements ActionListener {
    final DateFilterToolBar owner;

    StatusComboListener(DateFilterToolBar owner, String defaultStatus) {
        this.owner = owner;
        // The entries are wrapped before any selection is made, so getSelectedIndex tells the
        // blank entries apart.
        keepIndexes(DateFilterToolBar.getStatusComboFor(owner));
    }

    public void actionPerformed(ActionEvent e) {
        if (ignored(owner)) {
            return;
        }
        // The filter keeps this moment. Late and late starting are judged against when the entry
        // was chosen, until it is chosen again.
        Date now = new Date();
        LinkedList<FilterCondition> list = null;
        switch (DateFilterToolBar.getStatusComboFor(owner).getSelectedIndex()) {
        case 1:
            list = when(Ledger.PERCENT, ConditionType.EQUALS, 100);
            break;
        case 2:
            list = when(Ledger.PERCENT, ConditionType.LESS_THAN, 100);
            break;
        case 3:
            list = when(Ledger.PERCENT, ConditionType.GREATER_THAN, 0);
            list.addAll(when(Ledger.PERCENT, ConditionType.LESS_THAN, 100));
            break;
        case 4:
            list = when(Ledger.PERCENT, ConditionType.EQUALS, 0);
            break;
        case 5:
            list = when(Ledger.FINISH, ConditionType.LESS_THAN, now);
            list.addAll(when(Ledger.PERCENT, ConditionType.LESS_THAN, 100));
            break;
        case 6:
            list = when(Ledger.START, ConditionType.LESS_THAN, now);
            list.addAll(when(Ledger.PERCENT, ConditionType.EQUALS, 0));
            break;
        case 7:
            // IS_EMPTY compares against nothing, so the value is null.
            list = when(Ledger.RESOURCES, ConditionType.IS_EMPTY, null);
            break;
        // Index 0 and no selection (-1) give a null list, as the resource combo gives for its
        // first entry.
        default:
            break;
        }
        DateFilterToolBar.updateFilterFor(owner, FilterColumn.STATUS, list);
    }

    /** True while the tool bar refills its combos, or when view settings are loaded: the listeners then do nothing. */
    static boolean ignored(DateFilterToolBar owner) {
        return DateFilterToolBar.isSuppressed(owner) || DateFilterToolBar.checkLicenseFor(owner);
    }

    /**
     * Gives each entry of the combo, and each one added later, an object of its own that shows the same text.
     * JComboBox.getSelectedIndex() is the first entry equal to the selected one, and the hidden entry texts are
     * all blank: without this every blank entry would read as entry 0.
     */
    static void keepIndexes(JComboBox combo) {
        // Overriding addElement means entries added to the combo later are wrapped too. Each
        // wrapper is a new object, equal only to itself.
        DefaultComboBoxModel model = new DefaultComboBoxModel() {
            @Override
            public void addElement(Object item) {
                super.addElement(new Object() {
                    @Override
                    public String toString() {
                        // The text is taken from the wrapped item at each call; a null item shows
                        // as "null".
                        return String.valueOf(item);
                    }
                });
            }
        };
        // The entries present so far are copied, wrapped, into the new model.
        for (int i = 0; i < combo.getItemCount(); i++) {
            model.addElement(combo.getItemAt(i));
        }
        // After this the first entry is selected, because DefaultComboBoxModel selects the first
        // element it is given.
        combo.setModel(model);
    }

    /** A list of one condition: field test value. */
    static LinkedList<FilterCondition> when(int field, ConditionType type, Object value) {
        LinkedList<FilterCondition> list = new LinkedList<FilterCondition>();
        list.add(new FilterCondition(field, type, value, null, true));
        return list;
    }
}
