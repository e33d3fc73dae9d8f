package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Colour choice three: sets the options dialog's icon label text.
 */
class OptionThreeListener implements ActionListener {

    OptionThreeListener(OptionsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        // Choice three takes the second value, one below its own number.
        OptionsDialog.getIconLabel().setText(OptionsDialog.getChoiceTwoValue());
    }
}
