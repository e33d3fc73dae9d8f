/*
 * Swing action that, when fired, runs execute on the frame's current view if that view is an
 * ActiveView, and otherwise does nothing.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ExecuteActiveAction extends AbstractAction
{

    final SPVFrame owner;

    ExecuteActiveAction(SPVFrame win, String name, Icon icon)
    {
        super(name, icon);
        owner = win;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        if (SPVFrame.viewManager.getCurrentView() instanceof ActiveView) {
            ((ActiveView) SPVFrame.viewManager.getCurrentView()).execute();
        }
    }

}
