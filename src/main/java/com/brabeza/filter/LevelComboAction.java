/*
 * Turns the level combo's selected index into a LEVEL condition list and passes it to
 * DateFilterToolBar.updateFilterFor under FilterColumn.LEVEL. Events are dropped while
 * StatusComboListener.ignored is true for the tool bar.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;

import com.brabeza.ConditionType;
import com.brabeza.FilterCondition;
import com.brabeza.Ledger;

/**
 * Filters by outline level: entry 1 keeps the deepest level; entry i >= 2 holds the number i - 1
 * and keeps the levels up to it.
 */
class LevelComboAction extends AbstractAction {
    final DateFilterToolBar owner;

    LevelComboAction(DateFilterToolBar owner) {
        this.owner = owner;
        StatusComboListener.keepIndexes(DateFilterToolBar.getLevelComboFor(owner));
    }

    public void actionPerformed(ActionEvent e) {
        if (StatusComboListener.ignored(owner)) {
            return;
        }
        int i = DateFilterToolBar.getLevelComboFor(owner).getSelectedIndex();
        // Index 0, or -1 when nothing is selected, leaves the list null for updateFilterFor.
        LinkedList<FilterCondition> list = null;
        if (i == 1) {
            list = StatusComboListener.when(Ledger.LEVEL, ConditionType.EQUALS, SPVFrame.getProject().getLevelCount());
        } else if (i >= 2) {
            // For example, index 3 gives LEVEL less than or equal to 2.
            list = StatusComboListener.when(Ledger.LEVEL, ConditionType.LESS_OR_EQUAL, i - 1);
        }
        DateFilterToolBar.updateFilterFor(owner, FilterColumn.LEVEL, list);
    }
}
