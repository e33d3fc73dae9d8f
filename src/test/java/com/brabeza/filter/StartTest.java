/*
 * Checks start-up: the licence gate and dialog refuse without a valid licence, licence file text
 * follows key/value rules, and Ui.start opens the main window on a fresh copy of the sample
 * project with all six ledgers shown and both toolbar combos filled.
 */
package com.brabeza.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The start: the licence gate and the main window on a project file.
 */
public class StartTest {

    @Test
    public void licenceGateRefusesWithoutLicence() {
        // With zero as the middle value and the last flag false, the gate answers false whether or
        // not the first flag is set.
        assertFalse(AppUtils.checkState(false, 0, false));
        assertFalse(AppUtils.checkState(true, 0, false));
    }

    @Test
    public void enteredKeyIsRefused() {
        // The dialog is modal, so the click must be armed from another thread before show()
        // blocks; it types into the first text field and presses the first button.
        Ui.whenDialog(d -> {
            Ui.find(d, JTextField.class).get(0).setText("ABCD-EFGH-1234");
            Ui.find(d, JButton.class).get(0).doClick();
        });
        assertFalse(LicenseDialog.show(1));
    }

    @Test
    public void licenceFileRules() throws Exception {
        File file = File.createTempFile("licence", ".txt");
        // An empty temp file counts as present, while its directory does not.
        assertTrue(LicenseFile.exists(file.getPath()));
        assertFalse(LicenseFile.exists(file.getParent()));
        Files.writeString(file.toPath(), "key=ABCD-EFGH\r\nowner=Someone\r\n");
        assertFalse(LicenseFile.isValid(LicenseFile.read(file.getPath()), 0));
        assertFalse(LicenseFile.isValid("owner=Someone", 0));
        // A past date and an unparsable value both count as expired; text without an expires entry
        // does not.
        assertTrue(LicenseFile.isExpired("expires=2001-01-31"));
        assertTrue(LicenseFile.isExpired("expires=soon"));
        assertFalse(LicenseFile.isExpired("expires=2999-01-31"));
        assertFalse(LicenseFile.isExpired("key=X"));
        assertTrue(LicenseFile.isRevoked("key=X\nrevoked=true"));
        assertFalse(LicenseFile.isRevoked("key=X\nrevoked=false"));
    }

    @Test
    public void startShowsTheProject() throws Exception {
        Ui.start();
        assertEquals("SPV - Sample", SPVFrame.mainFrame.getTitle());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), Ui.shown());
        JComboBox level = Ui.toolBar().getLevelCombo();
        assertEquals(4, level.getItemCount());
        assertEquals("2", level.getItemAt(3).toString());
        JComboBox resource = Ui.toolBar().getResourceCombo();
        assertEquals(5, resource.getItemCount());
        assertEquals(Arrays.asList("", "Alice", "Bob", " Build", " Design"),
                Arrays.asList(resource.getItemAt(0), resource.getItemAt(1), resource.getItemAt(2),
                        resource.getItemAt(3), resource.getItemAt(4)));
    }
}
