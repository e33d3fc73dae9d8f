package com.brabeza.filter;

import javax.swing.JTextField;

/**
 * A text field for a number, as wide as its columns.
 */
@SuppressWarnings("serial")
public class NumberField extends JTextField {

    public NumberField(String value, int columns) {
        super(value, columns);
        setMaximumSize(getPreferredSize());
    }
}
