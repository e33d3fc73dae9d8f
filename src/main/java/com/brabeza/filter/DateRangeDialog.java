/*
 * Builds a modal form with one text field per label, each labelled with the current date pattern,
 * plus OK and Cancel. ask builds the dialog, blocks in setVisible until actionPerformed disposes
 * it, and then returns the parsed dates. show wraps ask for a start and end pair and stores the
 * outcome in static fields, so the getters reflect only the latest call to show.
 */
package com.brabeza.filter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.brabeza.spv.DateFormats;

/**
 * A modal dialog that asks for a start and an end date in the user's date format.
 * DateDialog uses it for a single date.
 */
class DateRangeDialog extends JDialog implements ActionListener {
    /**
     * Static, so every call shares it and it keeps its value until the next show; it starts at 2,
     * as after a cancel.
     */
    private static int result = 2;
    private static Date startDate;
    private static Date endDate;

    private final JTextField[] fields;
    private final JButton okButton = new JButton("OK");
    /**
     * Stays null unless OK is pressed and every field parses; Cancel and closing by the frame
     * leave it null.
     */
    private Date[] dates;

    private DateRangeDialog(Frame parent, String title, String... labels) {
        super(parent, title, true);
        String pattern = DateFormats.getDateFormat().toPattern();
        JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        fields = new JTextField[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new JTextField(12);
            form.add(new JLabel(labels[i] + " (" + pattern + ")"));
            form.add(fields[i]);
        }
        JButton cancel = new JButton("Cancel");
        okButton.addActionListener(this);
        cancel.addActionListener(this);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancel);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Makes Enter in any field act as OK.
        getRootPane().setDefaultButton(okButton);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(parent);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            SimpleDateFormat format = DateFormats.getDateFormat();
            // With lenient parsing off, an out-of-range value such as day 31 in February is
            // rejected instead of rolling into the next month.
            format.setLenient(false);
            dates = new Date[fields.length];
            try {
                for (int i = 0; i < fields.length; i++) {
                    // An empty field throws ParseException, while text after a parsable date is
                    // ignored by DateFormat.parse.
                    dates[i] = format.parse(fields[i].getText().trim());
                }
            } catch (ParseException ex) {
                // One bad field discards them all, so callers get every date or null.
                dates = null;
            }
        }
        dispose();
    }

    /** Shows a dialog with one date field for each label; null on cancel or a date that does not parse. */
    static Date[] ask(Frame parent, String title, String... labels) {
        DateRangeDialog dialog = new DateRangeDialog(parent, title, labels);
        // Blocks here because the dialog is modal; dates is read only after dispose.
        dialog.setVisible(true);
        return dialog.dates;
    }

    static void show(Frame parent) {
        // Ends with either result 1 and both dates set, or result 2 and both null.
        Date[] d = ask(parent, "Date Range", "Start date", "End date");
        result = d == null ? 2 : 1;
        startDate = d == null ? null : d[0];
        endDate = d == null ? null : d[1];
    }

    /** 1 on OK, 2 on cancel or a date that does not parse. */
    static int getResult() {
        return result;
    }

    static Date getStartDate() {
        return startDate;
    }

    static Date getEndDate() {
        return endDate;
    }
}
