package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Colour choice four: sets the options dialog's icon label text.
 */
class OptionFourListener implements ActionListener {

    OptionFourListener(OptionsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        // Choice four takes the third value; each choice after the first takes the value one below
        // its own number.
        OptionsDialog.getIconLabel().setText(OptionsDialog.getChoiceThreeValue());
    }
}
