/*
 * Turns a choice in the tool bar's resource combo into the resource filter column, doing nothing
 * while the shared ignore check holds.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

/**
 * Filters by resource: the entries after the first are resource names and " <group>" entries.
 */
class ResourceComboAction extends AbstractAction {
    final DateFilterToolBar owner;

    ResourceComboAction(DateFilterToolBar owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        if (StatusComboListener.ignored(owner)) {
            return;
        }
        JComboBox combo = DateFilterToolBar.getResourceComboFor(owner);
        // With no selection, getSelectedIndex is -1, so "<= 0" treats no choice and the first
        // entry alike and passes null to clear the column; any later entry's text is parsed by the
        // tool bar.
        DateFilterToolBar.updateFilterFor(owner, FilterColumn.RESOURCE, combo.getSelectedIndex() <= 0 ? null
                : DateFilterToolBar.parseSelectionFor(owner, (String) combo.getSelectedItem()));
    }
}
