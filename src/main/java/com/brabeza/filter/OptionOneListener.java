package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Colour choice one: sets the options dialog's icon label text.
 */
class OptionOneListener implements ActionListener {

    OptionOneListener(OptionsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        // Choice one shows no text; choices two to four take values one to three.
        OptionsDialog.getIconLabel().setText("");
    }
}
