package com.brabeza.filter;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Tells why the licence check failed and asks for a key.
 */
final class LicenseDialog {

    private LicenseDialog() {
    }

    /**
     * Says why (code 1 no licence, 2 invalid, 3 expired, 4 cancelled, 7 revoked), asks for a key and returns whether
     * AppUtils.validateWithDefault accepts it; false on cancel. Headless, it only writes the reason to standard
     * error and returns false.
     */
    static boolean show(int code) {
        // Codes 5, 6 and any unlisted code get the generic text.
        String reason = switch (code) {
            case 1 -> "No licence is installed.";
            case 2 -> "The licence is not valid.";
            case 3 -> "The licence has expired.";
            case 4 -> "The licence check was cancelled.";
            case 7 -> "The licence has been revoked.";
            default -> "The licence check failed.";
        };
        // With no display no key can be asked for, so the check fails.
        if (GraphicsEnvironment.isHeadless()) {
            ErrorLogger.error(reason);
            return false;
        }
        String key = JOptionPane.showInputDialog(SPVFrame.mainFrame, reason + "\nEnter a licence key:",
                "SPV licence", JOptionPane.WARNING_MESSAGE);
        // Cancel gives a null key, so false comes back without validating; an empty key is still
        // validated.
        return key != null && AppUtils.validateWithDefault(key);
    }
}
