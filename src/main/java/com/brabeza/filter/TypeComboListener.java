/*
 * Maps the tool bar's type combo to the type filter column: each of the four listed indexes
 * becomes one condition on a ledger flag, and index 0 or any other index clears the column with
 * null. It does nothing while the shared ignore check holds.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import com.brabeza.ConditionType;
import com.brabeza.FilterCondition;
import com.brabeza.Ledger;

/**
 * Filters by type, by index: 1 milestones, 2 summary, 3 critical, 4 non-summary.
 */
class TypeComboListener implements ActionListener {
    final DateFilterToolBar owner;

    TypeComboListener(DateFilterToolBar owner, String defaultType) {
        this.owner = owner;
        // Installed at construction, so entries with equal text are still told apart by position
        // when getSelectedIndex is read.
        StatusComboListener.keepIndexes(owner.getTypeCombo());
    }

    public void actionPerformed(ActionEvent e) {
        if (StatusComboListener.ignored(owner)) {
            return;
        }
        LinkedList<FilterCondition> list = null;
        switch (owner.getTypeCombo().getSelectedIndex()) {
        case 1:
            list = StatusComboListener.when(Ledger.MILESTONE, ConditionType.EQUALS, Boolean.TRUE);
            break;
        case 2:
            list = StatusComboListener.when(Ledger.SUMMARY, ConditionType.EQUALS, Boolean.TRUE);
            break;
        case 3:
            list = StatusComboListener.when(Ledger.CRITICAL, ConditionType.EQUALS, Boolean.TRUE);
            break;
        case 4:
            // Non-summary is the summary flag equal to false, not a flag of its own.
            list = StatusComboListener.when(Ledger.SUMMARY, ConditionType.EQUALS, Boolean.FALSE);
            break;
        default:
            break;
        }
        // The list stays null when no case matched, such as index 0 or -1 with no selection, which
        // clears the column.
        DateFilterToolBar.updateFilterFor(owner, FilterColumn.TYPE, list);
    }
}
