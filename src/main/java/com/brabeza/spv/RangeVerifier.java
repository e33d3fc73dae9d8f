/*
 * Input verifier for text components: Swing calls verify when focus would leave the field, and a
 * false result keeps focus there.
 */
package com.brabeza.spv;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Accepts an empty text or a whole number within min..max.
 */
class RangeVerifier extends InputVerifier {

    private final int min;
    private final int max;

    RangeVerifier(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean verify(JComponent input) {
        // The cast requires a text component; surrounding spaces are ignored, so " 7 " is read as
        // 7.
        String text = ((JTextComponent) input).getText().trim();
        if (text.isEmpty()) {
            return true;
        }
        try {
            int value = Integer.parseInt(text);
            // Both bounds are inclusive: with 1..12, "12" passes, while "13", "abc" and "1.5"
            // fail.
            return value >= min && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
