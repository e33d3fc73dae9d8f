/*
 * Passes a Cancel click to SelectionDialog.doCancel, with the dialog given at construction; the
 * name becomes the button's text.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The selection dialog's Cancel button.
 */
class CancelAction extends AbstractAction {
    final SelectionDialog owner;

    CancelAction(SelectionDialog owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        SelectionDialog.doCancel(owner);
    }
}
