package com.brabeza.filter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the value dialog by its frame cancels it.
 */
public class DialogHandler extends WindowAdapter {
    DialogHandler(ValueSelectDialog dialog) {
        // Registers itself, so constructing it is enough to hook the dialog.
        dialog.addWindowListener(this);
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // 2 is the cancel result.
        ValueSelectDialog.result = 2;
    }
}
