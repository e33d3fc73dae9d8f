package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The save-password check box changed: shows or hides the password row.
 */
class UseDefaultListener implements ActionListener {

    UseDefaultListener(OptionsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        // Every toggle, on or off, refreshes the row; the dialog decides whether it shows.
        OptionsDialog.refreshPasswordRow();
    }
}
