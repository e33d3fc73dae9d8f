package com.brabeza.spv;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the selected index of the owner's selector back to the owner.
 */
class SelectionListener implements ActionListener {

    final SelectionPanel owner;

    SelectionListener(final SelectionPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent ae) {
        SelectionPanel.applySelection(this.owner, this.owner.selector.getSelectedIndex());
    }
}
