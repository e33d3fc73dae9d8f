/*
 * Swing action carrying a name and an icon whose handler ignores every event, so triggering it has
 * no effect.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class NoOpAction extends AbstractAction
{

    final SPVFrame owner;

    NoOpAction(SPVFrame win, String name, Icon icon)
    {
        super(name, icon);
        owner = win;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // do nothing
    }

}
