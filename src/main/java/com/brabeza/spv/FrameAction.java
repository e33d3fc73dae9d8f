/*
 * Swing action holding a title and a window; firing it delegates to the static
 * SPVFrame.runFrameAction, whatever the event.
 */
package com.brabeza.spv;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.brabeza.filter.SPVFrame;

class FrameAction extends AbstractAction {

    final SPVFrame window;

    FrameAction(SPVFrame window, String title) {
        super(title);
        this.window = window;
    }

    public void actionPerformed(ActionEvent event) {
        SPVFrame.runFrameAction();
    }
}
