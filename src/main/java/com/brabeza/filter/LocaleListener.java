package com.brabeza.filter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A date separator was chosen: stores it and rebuilds the date samples.
 */
class LocaleListener implements ItemListener {

    LocaleListener(OptionsDialog owner, String initialSeparator) {
    }

    public void itemStateChanged(ItemEvent e) {
        // A change of selection also fires DESELECTED for the old item; only SELECTED is acted on.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            // Stored first, so the setting already holds the new separator when the samples are
            // rebuilt.
            POGSettings.dateSeparator().set((String) OptionsDialog.getSeparatorCombo().getSelectedItem());
            OptionsDialog.refreshDates();
        }
    }
}
