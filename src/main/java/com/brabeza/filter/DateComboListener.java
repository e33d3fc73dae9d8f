/*
 * Calls the owning tool bar's applyDateRange each time the combo fires an action, except while
 * StatusComboListener.ignored returns true for it.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lets the tool bar apply the chosen date range.
 */
class DateComboListener implements ActionListener {
    final DateFilterToolBar owner;

    DateComboListener(DateFilterToolBar owner, String defaultDate) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        if (!StatusComboListener.ignored(owner)) {
            owner.applyDateRange("", null);
        }
    }
}
