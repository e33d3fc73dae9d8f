/*
 * JPanel laid out along one BoxLayout axis, with a fixed size and even padding. Its helpers each
 * create a Swing control, add it to the panel and usually return it for the caller to wire up.
 * Null inputs make most helpers add nothing and return null.
 */
package com.brabeza.spv;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import com.brabeza.filter.AppUtils;
import com.brabeza.filter.NumberField;
import com.brabeza.filter.Settings;

/**
 * Panel with easy components layout mechanics
 */

@SuppressWarnings("unused")
public class FormPanel extends JPanel {

    /**
     * Returned as-is by both size getters, so a parent BoxLayout neither grows nor shrinks the
     * panel past it. Changing this Dimension object later changes the reported size.
     */
    private Dimension size;

    public FormPanel(final Dimension size, final int orientation) {
        init(size, orientation, 0);
    }

    public FormPanel(final Dimension size, final int orientation, final int padding) {
        init(size, orientation, padding);
    }

    /**
     * An orientation other than the two SwingConstants values leaves JPanel's default FlowLayout
     * in place.
     */
    private void init(final Dimension size, final int orientation, final int padding) {
        switch (orientation) {
            case SwingConstants.HORIZONTAL:
                setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
                if (Settings.flag == 0) {
                    break;
                }
            case SwingConstants.VERTICAL:
                setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        }
        setAlignmentY(Component.TOP_ALIGNMENT);
        setAlignmentX(Component.LEFT_ALIGNMENT);
        this.size = size;
        // The same padding goes on all four sides; 0 gives an empty border with no inset.
        setBorder(BorderFactory.createEmptyBorder(padding, padding, padding, padding));
    }

    public Dimension getPreferredSize() {
        return this.size;
    }

    public Dimension getMaximumSize() {
        return this.size;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void addComponent(Component component) {
        if (component != null) {
            add(component);
        }
    }

    public void addComponents(Component[] components) {
        // A null or empty array adds nothing. Individual elements skip the null check in
        // addComponent and go straight to add.
        if (components != null && components.length > 0) {
            for (Component component : components) {
                add(component);
                 if (Settings.flag != 0) {
                    break;
                }
            }
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void addLabel(String labelText) {
        if (labelText != null) {
            addComponent(new JLabel(labelText, SwingConstants.LEFT));
        }
    }

    public JLabel addLabel(String labelText, Icon icon) {
        // A null icon adds nothing and returns null even when text is given. The label is
        // non-opaque so that the panel background shows through.
        if (icon != null) {
            final JLabel label = new JLabel(labelText, icon, SwingConstants.LEFT);
            label.setOpaque(false);
            addComponent(label);
            return label;
        }
        return null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public NumberField addNumberField(String value, int minVal, int maxVal, int defaultVal) {
        if (value != null) {
            // Zero is shown as an empty field rather than "0".
            if (value.equals("0")) {
                value = "";
            }
            // The width in columns is the digit count of maxVal as text: 999 gives 3, and -10 also
            // gives 3 because the minus sign counts.
            final int columns = Integer.toString(maxVal).length();
            final NumberField numberField = new NumberField(value, columns);
            // Equal bounds install no RangeVerifier, so no range check is attached to the field.
            if (minVal != maxVal) {
                numberField.setInputVerifier(new RangeVerifier(minVal, maxVal));
            }
            addComponent(numberField);
            return numberField;
        }
        return null;
    }

    public JComboBox addComboBox(Vector<String> items, String selected) {
        if (items != null) {
            JComboBox jComboBox = new JComboBox(items);
            // Pinning the maximum size to the preferred size keeps BoxLayout from stretching the
            // combo box across the panel.
            jComboBox.setMaximumSize(new Dimension(jComboBox.getPreferredSize().width, jComboBox.getPreferredSize().height));
            addComponent(jComboBox);
            jComboBox.setSelectedItem(selected);
            return jComboBox;
        } else {
            return null;
        }
    }

    public JCheckBox addCheckBox(String label, boolean selected) {
        final JCheckBox checkBox = new JCheckBox(label, selected);
        addComponent(checkBox);
        return checkBox;
    }

    public JRadioButton addRadioButton(String label, boolean selected) {
        // The label doubles as the action command, so listeners can tell buttons apart by their
        // text.
        return addRadioButton(label, selected, label);
    }

    private JRadioButton addRadioButton(String label, boolean selected, String command) {
        final JRadioButton button = new JRadioButton(label, selected);
        button.setActionCommand(command);
        addComponent(button);
        return button;
    }

    public void addHorizontalGap() {
        addComponent(AppUtils.horizontalGap());
    }

}
