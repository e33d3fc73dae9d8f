/*
 * Sets each tool bar combo to an index on the event thread and compares the numbers of the ledgers
 * then shown in the table; index 0 of each combo brings back all six. Later tests combine two
 * filters with a ledger hidden through SelectionManager, and check that loaded view settings
 * switch the filters off.
 */
package com.brabeza.filter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.Ledger;

/**
 * The status, type, level and resource filters of the tool bar, on the sample project
 * (ledger 7 is not shown by default).
 */
public class FilterToolBarTest {

    private DateFilterToolBar bar;

    @Before
    public void start() throws Exception {
        Ui.start();
        bar = Ui.toolBar();
    }

    private List<Integer> choose(JComboBox combo, int index) throws Exception {
        // Ui.shown is read only after the change made on the event thread.
        Ui.edt(() -> combo.setSelectedIndex(index));
        return Ui.shown();
    }

    @Test
    public void statusEntries() throws Exception {
        JComboBox c = bar.getStatusCombo();
        assertEquals(Arrays.asList(1, 2, 3), choose(c, 1));
        assertEquals(Arrays.asList(4, 5, 6), choose(c, 2));
        assertEquals(Arrays.asList(4, 5), choose(c, 3));
        assertEquals(Arrays.asList(6), choose(c, 4));
        assertEquals(Arrays.asList(5), choose(c, 5));
        assertEquals(Arrays.asList(6), choose(c, 6));
        assertEquals(Arrays.asList(4), choose(c, 7));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), choose(c, 0));
    }

    @Test
    public void typeEntries() throws Exception {
        JComboBox c = bar.getTypeCombo();
        assertEquals(Arrays.asList(2), choose(c, 1));
        assertEquals(Arrays.asList(1, 4), choose(c, 2));
        assertEquals(Arrays.asList(3, 4, 5), choose(c, 3));
        assertEquals(Arrays.asList(2, 3, 5, 6), choose(c, 4));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), choose(c, 0));
    }

    @Test
    public void levelAndResourceEntries() throws Exception {
        JComboBox level = bar.getLevelCombo();
        assertEquals(Arrays.asList(2, 3, 5, 6), choose(level, 1));
        assertEquals(Arrays.asList(1, 4), choose(level, 2));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), choose(level, 0));
        JComboBox resource = bar.getResourceCombo();
        assertEquals(Arrays.asList(1, 2, 3), choose(resource, 1));
        // Index 3 keeps 3, 5 and 6; 3 also appears under index 1, so one ledger can match more
        // than one resource entry.
        assertEquals(Arrays.asList(3, 5, 6), choose(resource, 3));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), choose(resource, 0));
    }

    @Test
    public void combosTogetherAndHiddenLedgers() throws Exception {
        choose(bar.getStatusCombo(), 2);
        // Status and resource filters apply together: status 2 alone gives 4, 5 and 6, and
        // resource index 2 narrows that to 5 and 6.
        assertEquals(Arrays.asList(5, 6), choose(bar.getResourceCombo(), 2));
        Vector<Ledger> selection = SelectionManager.getInstance().getSelection();
        selection.remove(SPVFrame.getLedgerBook().getLedger(5));
        // Hiding ledger 5 in the selection removes it even though it passes both filters.
        Ui.edt(() -> SelectionManager.getInstance().apply(selection, true));
        assertEquals(Arrays.asList(6), Ui.shown());
        // With status back at 0, only the resource filter and the hidden ledger remain, leaving 3
        // and 6.
        assertEquals(Arrays.asList(3, 6), choose(bar.getStatusCombo(), 0));
        // Changing the selection marks the project unsaved.
        assertEquals("SPV - Sample*", SPVFrame.mainFrame.getTitle());
    }

    @Test
    public void filtersDoNothingWhenViewSettingsAreLoaded() throws Exception {
        // With an empty list and true applied, the status filter below has no effect.
        new AppUtils().applySettings(new com.brabeza.ViewSettings(new java.util.ArrayList<Integer>(), true));
        try {
            assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), choose(bar.getStatusCombo(), 1));
        } finally {
            // Clearing the settings runs even if the assertion fails, so they do not reach later
            // tests.
            new AppUtils().applySettings(null);
        }
    }
}
