/*
 * Both size getters report a width of 200 with the height the superclass prefers, so a BoxLayout
 * can neither widen nor narrow it.
 */
package com.brabeza.spv;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * A combo box with a fixed width of 200 pixels.
 */
@SuppressWarnings("unchecked")
class SizedComboBox extends JComboBox {

    final SubtractionPopup owner;

    SizedComboBox(final SubtractionPopup owner, final Object[] data) {
        super(data);
        this.owner = owner;
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(200, super.getPreferredSize().height);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(200, super.getPreferredSize().height);
    }
}
