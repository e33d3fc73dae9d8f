package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Colour choice two: sets the options dialog's icon label text.
 */
class OptionTwoListener implements ActionListener {

    OptionTwoListener(OptionsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        // Choice two takes the first value, one below its own number.
        OptionsDialog.getIconLabel().setText(OptionsDialog.getChoiceOneValue());
    }
}
