package com.brabeza.filter;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * A label with its own font and a fixed size.
 */
@SuppressWarnings("serial")
class StyledLabel extends JLabel {

    StyledLabel(String text, Dimension size, Font font) {
        super(text);
        setFont(font);
        setPreferredSize(size);
        setMaximumSize(size);
    }
}
