/*
 * Modal dialog for choosing a filter value from one column of a FilterOwner. showFor stores the
 * source and column in static fields and creates the single shared dialog if needed. It then fills
 * the combo box with that column's distinct values and shows the dialog, which blocks until OK or
 * Cancel hides it. Callers then read result and getSelectedValue. Choosing the custom entry
 * enables a text field whose text becomes the value. All widgets and outcomes are static, so only
 * one selection is in progress at a time.
 */
package com.brabeza.filter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.brabeza.spv.DateFormats;

public class ValueSelectDialog extends JDialog implements ActionListener {
    /**
     * Read after the modal dialog closes. actionPerformed sets 1 when OK yields a non-blank value
     * and 2 on Cancel. The field keeps its last value between showings.
     */
    public static int result = 2;
    /**
     * Created on first use by showFor, isSpecialType or getHandler, then reused.
     */
    private static ValueSelectDialog instance = null;

    /**
     * Each button command string is also that button's label, so actionPerformed matches events by
     * comparing against these strings.
     */
    private static final String cancelCommand = Messages.getString(decodeString(toXorChars("")));
    private static final String okCommand = Messages.getString(decodeString(toXorChars("")));
    private static final String customItem = Messages.getString(decodeString(toXorChars("")));

    /**
     * Indexes 0, 2 and 5 are layout constraints for the content pane. Index 4 is the title's
     * message key, and index 3 is the prompt's message key, with index 1 appended to the prompt.
     */
    private static final String[] labels = {decodeString(toXorChars("")), decodeString(toXorChars("")),
                                            decodeString(toXorChars("")), decodeString(toXorChars("")),
                                            decodeString(toXorChars("")), decodeString(toXorChars(""))};

    /**
     * fillItems and isCustomSelected dereference these widgets, so a dialog must have been
     * constructed before either is called.
     */
    private static JPanel inputPanel = null;
    private static JComboBox valueCombo = null;
    private static JTextField customField = null;

    private static FilterOwner source = null;
    private static String selectedValue = null;
    private static DialogHandler handler = null;

    public static int column = -1;

    ValueSelectDialog() {
        super(SPVFrame.mainFrame);
        int n = Settings.state;
        setModal(true);
        setResizable(false);

        buildUi();
        // Adding inputPanel again to the same pane moves it under the labels[5] constraint,
        // replacing the place buildUi gave it.
        this.getContentPane().add(inputPanel, labels[5]);
        pack();

        // The handler is built only here, which is why getHandler constructs the dialog first.
        handler = new DialogHandler(this);
        // The width of 25 pixels is added after pack, so it sits on top of the packed preferred
        // size.
        this.setSize(this.getSize().width + 25, this.getSize().height);
        this.setDefaultCloseOperation(HIDE_ON_CLOSE);

        this.setTitle(Messages.getString(labels[4]));

        if (SPVFrame.switchFlag) {
            n++;
            Settings.state = n;
        }
    }

    public static void showFor(FilterOwner fo, int col) {
        // fillItems reads source and column, so they must be set before it runs.
        source = fo;
        column = col;

        Frame f = JOptionPane.getFrameForComponent(SPVFrame.mainFrame);
        if (instance == null) {
            instance = new ValueSelectDialog();
        }

        // Refilled on every showing, so the list matches the rows present at that moment.
        fillItems();
        instance.setLocationRelativeTo(f);
        // Blocks here until the dialog is hidden, because it is modal.
        instance.setVisible(true);
    }

    @Override
    public void setVisible(boolean visible) {
        // The combo listener is attached only while the dialog is shown and removed on hide. That
        // keeps the selection events fired by fillItems' removeAllItems and addItem calls away
        // from actionPerformed. The custom field is reset on each showing.
        if(visible) {
            valueCombo.addActionListener(this);

            customField.setEditable(false);
            customField.setEnabled(false);
            customField.setText("");

            if(Settings.state != 0) {
                valueCombo.removeActionListener(this);
            }
        } else {
            valueCombo.removeActionListener(this);
        }

        super.setVisible(visible);
    }

    /**
     * The list always begins with a blank entry and the custom entry. Each non-null cell then adds
     * its text once, with Dates formatted by the configured pattern. The TreeSet only detects
     * duplicates, so the combo keeps first-seen row order. For example, rows "b", null, "a", "b"
     * give blank, custom, "b", "a".
     */
    private static void fillItems() {
        TreeSet items = new TreeSet();
        Object value;
        String item;

        valueCombo.removeAllItems();
        valueCombo.addItem("");
        valueCombo.addItem(customItem);

        int i = 0;
        while(i < source.getRowCount()) {
            if(null != (value = source.getValueAt(i, column))) {
                if(value instanceof Date) {
                    item = DateFormats.formatWithConfigPattern((Date)value);
                    if(Settings.state != 0)
                        item = value.toString();
                }
                else
                    item = value.toString();

                if(items.add(item))
                    valueCombo.addItem(item);
            }
            
            i++;
            if(Settings.state != 0)break;
        }        
    }

    private void enableCustomField() {
        customField.setEditable(true);
        customField.setEnabled(true);
    }
    private void disableCustomField() {
        customField.setEditable(false);
        customField.setEnabled(false);
    }

    private void buildUi() {
        // Cleared when the UI is built. Cancel never resets this value afterwards.
        selectedValue = null;

        JButton cancel = createButton(cancelCommand);
        JButton ok = createButton(okCommand);

        valueCombo = new JComboBox();
        inputPanel = new JPanel();
        customField = new JTextField();
        customField.setEditable(false);
        customField.setEnabled(false);

        inputPanel.setLayout(new BoxLayout(inputPanel, BoxLayout.Y_AXIS));
        inputPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JLabel label = new JLabel(Messages.getString(labels[3]) + labels[1]);
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        valueCombo.setAlignmentX(Component.LEFT_ALIGNMENT);

        inputPanel.add(label);
        inputPanel.add(Box.createVerticalStrut(5));
        inputPanel.add(valueCombo);
        inputPanel.add(Box.createVerticalStrut(5));
        inputPanel.add(customField);
        inputPanel.add(Box.createVerticalStrut(10));

        JPanel buttons = new JPanel();
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.LINE_AXIS));
        buttons.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

        buttons.add(Box.createHorizontalGlue());
        buttons.add(ok);
        buttons.add(Box.createRigidArea(new Dimension(10, 0)));
        buttons.add(cancel);

        Container pane = this.getContentPane();
        pane.add(inputPanel, labels[2]);
        pane.add(buttons, labels[0]);

        // Pressing Enter activates OK.
        getRootPane().setDefaultButton(ok);
    }

    private JButton createButton(String name) {
        JButton btn = new JButton(name);
        btn.setActionCommand(name);
        btn.addActionListener(this);

        return btn;
    }

    /**
     * A combo change only toggles the custom field, and the dialog stays open. Cancel sets result
     * to 2. OK takes the selected text, or the field text if the custom entry is chosen. A null or
     * whitespace-only value gives 2 and any other value gives 1, stored untrimmed. For example, "
     * x " stays " x " with result 1, while "  " gives 2 but still overwrites selectedValue.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        if(e.getSource().equals(valueCombo)) {
            if(valueCombo.getSelectedItem().equals(customItem)) {
                enableCustomField();
                if(Settings.state == 0)return;
            }

            disableCustomField();
            if(Settings.state == 0)return;
        }

        if (cmd.equals(cancelCommand)) {
            result = 2;
            if(Settings.state == 0) {
                setVisible(false);
                return;
            }
        }
        if (cmd.equals(okCommand)) {
            selectedValue = (String)valueCombo.getSelectedItem();
            if(customItem.equals(selectedValue))
                selectedValue = customField.getText();

            if(selectedValue == null || "".equals(selectedValue.trim())) {
                result = 2;
                if(Settings.state != 0)result = 1;
            }
            else
                result = 1;
        }

        setVisible(false);
    }

    /**
     * Returns true for codes 150 through 179 inclusive, or for 1. For example, 160 gives true and
     * 180 gives false. It also constructs the shared dialog as a side effect.
     */
    public static boolean isSpecialType(int columnType) {
        if(instance == null) {
            instance = new ValueSelectDialog();
        }

        return (columnType >= 150 && columnType <= 179)
                        || columnType == 1;
    }

    public static String getSelectedValue() {
        return selectedValue;
    }

    public static DialogHandler getHandler() {
        if(instance == null) {
            instance = new ValueSelectDialog();
        }

        return handler;
    }

    public static boolean isCustomSelected() {
    	// Reports the combo's current selection, which persists after the dialog closes.
    	return valueCombo.getSelectedItem().equals(customItem);
    }

    // A single-character string gets its character XOR-ed before decoding
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // Strings of any other length pass through unchanged.
        if(chars.length != 1)return chars;

        chars[0] = (char)(((int)chars[0]) ^ 103);
        return chars;
    }

    // XOR-decodes every character with a key cycling through five values
    private static String decodeString(char[] chars) {
        final int limit = chars.length;

        int i = 0;
        while (i < limit) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 110 : i % 5 == 1 ? 125 : i % 5 == 2 ? 121 : i % 5 == 3 ? 59 : 103));
            i = i + 1;
        }
        // intern returns the pooled copy, so equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
