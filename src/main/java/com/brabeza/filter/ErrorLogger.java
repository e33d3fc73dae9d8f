package com.brabeza.filter;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Tells the user and the log. Everything is written to standard error as "LEVEL: text"; alert, showError and
 * report at ERROR also show a message dialog (none when headless); status texts go to the status bar.
 */
public final class ErrorLogger {

    /**
     * write ranks by threshold: 30 and above is ERROR, 20 to 29 WARNING, below 20 INFO; 25 prints
     * as WARNING.
     */
    public static final int INFO = 10, WARNING = 20, ERROR = 30;

    private ErrorLogger() {
    }

    public static void info(String s) {
        write(INFO, s, false);
    }

    public static void warn(String s) {
        write(WARNING, s, false);
    }

    public static void error(String s) {
        write(ERROR, s, false);
    }

    public static void showError(String s) {
        write(ERROR, s, true);
    }

    public static void status(String s) {
        write(INFO, s, false);
        // Logged at INFO first, then shown in the status bar.
        StatusBar.setMessage(s);
    }

    public static void log(int level, String s) {
        write(level, s, false);
    }

    public static void report(int level, String s) {
        // Only levels of ERROR and above open a dialog.
        write(level, s, level >= ERROR);
    }

    /** A warning for the user: always shown in a dialog. */
    public static void alert(int level, String s) {
        write(level, s, true);
    }

    private static void write(int level, String s, boolean dialog) {
        String name = level >= ERROR ? "ERROR" : level >= WARNING ? "WARNING" : "INFO";
        System.err.println(name + ": " + s);
        // JOptionPane throws HeadlessException with no display, so dialogs are skipped there; the
        // standard error line is still written.
        if (dialog && !GraphicsEnvironment.isHeadless()) {
            int type = level >= ERROR ? JOptionPane.ERROR_MESSAGE
                    : level >= WARNING ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
            JOptionPane.showMessageDialog(SPVFrame.mainFrame, s, "SPV", type);
        }
    }
}
