/*
 * Swing action that, whenever fired, dispatches the predecessor resource command through
 * CommandHandler; the frame passed in is kept in owner.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PredecessorAction extends AbstractAction {

    final SPVFrame owner;

    PredecessorAction(SPVFrame wnd, String name) {
        super(name);
        owner = wnd;
    }

    public void actionPerformed(ActionEvent ev) {
        CommandHandler.execute(ViewCommand.RESOURCE_PREDECESSOR);
    }
}
