package com.brabeza.spv;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FrameAction extends AbstractAction {

    final MainWindow window;

    FrameAction(MainWindow window, String title) {
        super(title);
        this.window = window;
    }

    public void actionPerformed(ActionEvent event) {
        SPVFrame.runFrameAction();
    }
}
