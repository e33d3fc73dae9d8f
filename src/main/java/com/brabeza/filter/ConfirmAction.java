/*
 * Passes an OK click to SelectionDialog.doConfirm, with the dialog given at construction; the name
 * becomes the button's text.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The selection dialog's OK button.
 */
class ConfirmAction extends AbstractAction {
    final SelectionDialog owner;

    ConfirmAction(SelectionDialog owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        SelectionDialog.doConfirm(owner);
    }
}
