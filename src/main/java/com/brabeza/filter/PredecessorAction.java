package com.brabeza.filter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PredecessorAction extends AbstractAction {

    final MainWindow owner;

    PredecessorAction(MainWindow wnd, String name) {
        super(name);
        owner = wnd;
    }

    public void actionPerformed(ActionEvent ev) {
        CommandHandler.execute(ViewCommand.RESOURCE_PREDECESSOR);
    }
}
