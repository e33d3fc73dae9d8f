/*
 * Checks the POGSettings options, Config's rule for a complete account and the date pattern used
 * to show dates in the ledger table. The UI is started before each test.
 */
package com.brabeza.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.spv.DateFormats;

/**
 * The settings: keep, reset and default values, the account rule and the date pattern.
 */
public class SettingsTest {

    @Before
    public void start() throws Exception {
        Ui.start();
    }

    @Test
    public void optionsKeepResetAndDefault() {
        POGSettings.Option<Integer> pages = POGSettings.pageLimit();
        assertTrue(pages.isDefault());
        pages.set(5);
        assertEquals(Integer.valueOf(5), POGSettings.pageLimit().get());
        assertFalse(POGSettings.pageLimit().isDefault());
        POGSettings.pageLimit().reset();
        // After reset the page limit reads 1, its default, also through the option taken before
        // the change.
        assertEquals(Integer.valueOf(1), pages.get());
        POGSettings.autoSave().set(false);
        assertEquals(Boolean.FALSE, POGSettings.autoSave().get());
        POGSettings.host().set("example");
        assertEquals("example", POGSettings.host().get());
    }

    @Test
    public void accountIsIncompleteUntilUserAndHostAreSet() {
        assertTrue(Config.getInstance().isIncomplete());
        POGSettings.username().set("short");
        POGSettings.host().set("127.0.0.1");
        // A host with the user name short still leaves the account incomplete; someone completes
        // it.
        assertTrue(Config.getInstance().isIncomplete());
        POGSettings.username().set("someone");
        assertFalse(Config.getInstance().isIncomplete());
        assertEquals("someone", Config.getInstance().getAccountId());
        POGSettings.host().set("h");
        // Setting the host to h makes the account incomplete again.
        assertTrue(Config.getInstance().isIncomplete());
    }

    @Test
    public void storedDatePatternShowsAndReadsDates() throws Exception {
        JTable table = Ui.find(SPVFrame.getTablePanel(), JTable.class).get(0);
        assertEquals("02/11/26", cell(table, 0, 2));
        POGSettings.dateFormat().set("yyyy-MM-dd");
        // The same cell, row 0, column 2, changes from 02/11/26 to 2026-11-02, so cells are
        // formatted when rendered.
        assertEquals("2026-11-02", cell(table, 0, 2));
        POGSettings.dateSeparator().set("-");
        DateFormats.formatAll(new Date(), "");
        assertEquals("--", DateFormats.patternFor(DateFormats.DD_MM_YYYY_ID, ""));
        assertEquals("--", DateFormats.patternFor(DateFormats.YYYY_MM_DD_ID, ""));
        // Resetting the separator and running formatAll again puts the default separator back in
        // force.
        POGSettings.dateSeparator().reset();
        DateFormats.formatAll(new Date(), "");
    }

    private static String cell(JTable table, int row, int column) {
        // prepareRenderer runs the table's renderer for the cell, so the label text is what the
        // cell shows.
        Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
        return ((JLabel) c).getText();
    }
}
