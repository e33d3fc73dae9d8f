package com.brabeza.filter;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * A text field of the standard field size.
 */
@SuppressWarnings("serial")
class InputField extends JTextField {

    InputField(Object owner, Object unused) {
        Dimension size = OptionsDialog.getFieldSize();
        // A maximum equal to the preferred size stops box layouts from stretching the field.
        setPreferredSize(size);
        setMaximumSize(size);
    }
}
