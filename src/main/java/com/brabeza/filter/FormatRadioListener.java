package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A date order radio was chosen: rebuilds the date samples.
 */
class FormatRadioListener implements ActionListener {

    FormatRadioListener(OptionsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        // Any radio triggers the rebuild; the chosen one is not read here.
        OptionsDialog.refreshDates();
    }
}
