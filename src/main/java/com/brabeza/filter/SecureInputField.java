package com.brabeza.filter;

import java.awt.Dimension;

import javax.swing.JPasswordField;

/**
 * A password field of the standard field size.
 */
@SuppressWarnings("serial")
class SecureInputField extends JPasswordField {

    SecureInputField(Object owner, Object unused) {
        // Preferred and maximum size are the same, so layouts do not stretch the field.
        Dimension size = OptionsDialog.getFieldSize();
        setPreferredSize(size);
        setMaximumSize(size);
    }
}
