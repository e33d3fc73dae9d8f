package com.brabeza.filter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Shows the count of the unit chosen in the options dialog's unit combo.
 */
class CountItemListener implements ItemListener {

    CountItemListener(OptionsDialog owner) {
    }

    public void itemStateChanged(ItemEvent e) {
        // A change of selection also fires DESELECTED for the old item; only the SELECTED event
        // updates the field.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            // Index 0 shows the first count; every other index shows the alternative count.
            boolean firstUnit = ((JComboBox<?>) e.getSource()).getSelectedIndex() == 0;
            int count = firstUnit ? OptionsDialog.getCountValue() : OptionsDialog.getAltCountValue();
            OptionsDialog.getCountField().setText(Integer.toString(count));
        }
    }
}
