/*
 * Drives the table's commands through the real menus and header popup of a freshly started sample
 * project. The @Before method restarts the window before every test, so removed columns or hidden
 * ledgers never carry over. Open popups are read from Swing's MenuSelectionManager, and each Swing
 * action runs on the event thread through Ui.edt.
 */
package com.brabeza.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.table.JTableHeader;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.Ledger;

/**
 * The table's commands: Remove Column, Refresh, Resource Predecessor, Hide Ledger and Help.
 */
public class TableCommandsTest {

    private JTable table;

    @Before
    public void start() throws Exception {
        Ui.start();
        table = Ui.find(SPVFrame.getTablePanel(), JTable.class).get(0);
    }

    /**
     * The first element of the selected path is the open popup; an empty path means none is shown,
     * as hideLedger expects after choosing.
     */
    private static JPopupMenu shownPopup() {
        MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
        return path.length == 0 ? null : (JPopupMenu) path[0];
    }

    @Test
    public void removeColumnKeepsTheLastOne() throws Exception {
        JTableHeader header = table.getTableHeader();
        for (int i = 0; i < 6; i++) {
            Ui.edt(() -> {
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, InputEvent.META_DOWN_MASK,
                        5, 5, 1, true, MouseEvent.BUTTON3));
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false,
                        MouseEvent.BUTTON3));
                JMenuItem remove = (JMenuItem) shownPopup().getComponent(0);
                // The popup is closed before the click, since shownPopup() reads whatever popup is
                // still on the selection path.
                shownPopup().setVisible(false);
                remove.doClick();
            });
        }
        assertEquals(1, table.getColumnCount());
        assertEquals("Resources", table.getColumnName(0));
    }

    @Test
    public void refreshReappliesTheFilter() throws Exception {
        // The status filter is set to percent equals zero without reapplying it, so all six
        // ledgers stay shown until Refresh leaves only ledger 6.
        Ui.toolBar().getFilterValues().set(FilterColumn.STATUS.ordinal(), SPVFrame.getProject().formatConditions(
                StatusComboListener.when(Ledger.PERCENT, com.brabeza.ConditionType.EQUALS, 0)));
        assertEquals(6, Ui.shown().size());
        Ui.menu("Refresh");
        assertEquals(Arrays.asList(6), Ui.shown());
    }

    @Test
    public void resourcePredecessorSelectsTheEarlierLedgerOfAResource() throws Exception {
        // Each press moves to the earlier ledger sharing a resource, 6 to 5, 5 to 3, 3 to 1; at 1
        // none is earlier, so the selection stays.
        TablePanelSelection.select(6);
        Ui.menu("Resource Predecessor");
        assertEquals(5, SPVFrame.getTablePanel().getSelectedLedger().getNumber());
        Ui.menu("Resource Predecessor");
        assertEquals(3, SPVFrame.getTablePanel().getSelectedLedger().getNumber());
        Ui.menu("Resource Predecessor");
        assertEquals(1, SPVFrame.getTablePanel().getSelectedLedger().getNumber());
        Ui.menu("Resource Predecessor");
        assertEquals(1, SPVFrame.getTablePanel().getSelectedLedger().getNumber());
    }

    @Test
    public void hideLedgerRemovesTheChosenOne() throws Exception {
        Ui.menu("Hide Ledger...");
        // Choosing the second item hides ledger 2, closes the popup and marks the project changed,
        // hence the asterisk in the title.
        Ui.edt(() -> Ui.find(shownPopup(), JComboBox.class).get(0).setSelectedIndex(1));
        assertEquals(Arrays.asList(1, 3, 4, 5, 6), Ui.shown());
        assertEquals(null, shownPopup());
        assertEquals("SPV - Sample*", SPVFrame.mainFrame.getTitle());
    }

    @Test
    public void helpPointsAtItsPage() {
        JMenuItem help = SPVFrame.mainFrame.getJMenuBar().getMenu(2).getItem(0);
        assertTrue(new File(((OpenDocumentAction) help.getAction()).path).isFile());
    }

    /** Selects a ledger's row as a click would. */
    static final class TablePanelSelection {
        static void select(int number) throws Exception {
            Ui.edt(() -> SPVFrame.getTablePanel().selectLedger(SPVFrame.getLedgerBook().getLedger(number)));
        }
    }
}
