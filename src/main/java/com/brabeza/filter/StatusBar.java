package com.brabeza.filter;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status line at the bottom of the main window, and whether a submission is under way.
 */
@SuppressWarnings("serial")
public class StatusBar extends JPanel {

    public static final int IDLE = 0, SUBMITTING = 1;

    /**
     * A single static label: a second StatusBar would take it from the first, since a component
     * has only one parent.
     */
    static JLabel message = new JLabel("");
    private static int state = IDLE;

    public StatusBar() {
        super(new FlowLayout(FlowLayout.LEFT));
        add(message);
    }

    public static void setMessage(String text) {
        message.setText(text);
    }

    public static String getMessage() {
        return message.getText();
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        // Any int is stored; callers pass IDLE or SUBMITTING.
        state = newState;
    }
}
