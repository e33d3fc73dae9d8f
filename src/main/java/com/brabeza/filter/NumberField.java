package com.brabeza.filter;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field for a whole number, as wide as its columns: a text that holds anything but digits is not taken.
 */
@SuppressWarnings("serial")
public class NumberField extends JTextField {

    public NumberField(String value, int columns) {
        super(value, columns);
        // A maximum equal to the preferred size keeps the field at its column width in box
        // layouts.
        setMaximumSize(getPreferredSize());
    }

    @Override
    protected Document createDefaultModel() {
        return new PlainDocument() {
            @Override
            public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
                // Any non-digit rejects the whole insert, so pasting "12a" adds nothing; a minus
                // sign is refused, so only non-negative numbers fit.
                if (text != null && text.matches("[0-9]*")) {
                    // The initial value and setText go through here too, so "1.5" leaves the field
                    // empty.
                    super.insertString(offset, text, attributes);
                }
            }
        };
    }
}
