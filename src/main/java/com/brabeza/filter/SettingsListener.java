package com.brabeza.filter;

/**
 * Is told when the view settings change.
 */
public interface SettingsListener {
    /**
     * Called with the settings as they are after the change.
     */
    void applySettings(com.brabeza.ViewSettings s);
}
