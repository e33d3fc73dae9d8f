/*
 * Exercises Save As and Open through the menus, answering the file chooser dialogs through choose.
 * A project saved with an added entry must read back with its ledgers, resources, entries and
 * flags.
 */
package com.brabeza.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Test;

import com.brabeza.Ledger;
import com.brabeza.spv.Entry;

/**
 * File > Save As and Open: a round trip keeps the project.
 */
public class FilesTest {

    /** Chooses the file in the next file dialog, then runs the next step on the event thread. */
    private static void choose(File file, Runnable then) {
        // Registered before the menu item runs; it picks the file, approves, then runs then, which
        // may register a handler for a following dialog.
        Ui.whenDialog(d -> {
            JFileChooser chooser = Ui.find(d, JFileChooser.class).get(0);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            then.run();
        });
    }

    @Test
    public void saveAsThenOpenKeepsTheProject() throws Exception {
        File original = Ui.start();
        SPVFrame.setSaved(false);
        // The first target is inside a none subdirectory; the dialog that follows is disposed, and
        // the title keeps its *, so nothing was saved.
        choose(new File(original.getParent(), "none/copy"), () -> Ui.whenDialog(JDialog::dispose));
        Ui.menu("Save As...");
        assertEquals("SPV - Sample*", SPVFrame.mainFrame.getTitle());
        Ledger ledger = SPVFrame.getLedgerBook().getLedger(3);
        Entry entry = new Entry();
        entry.setFirst("01/12/26");
        entry.setThird("2.0 hours");
        // Added as submitted, which the read-back checks.
        ledger.addEntry(entry, true);
        SPVFrame.setSaved(false);
        File saved = new File(original.getParent(), "copy");
        choose(saved, () -> { });
        Ui.menu("Save As...");
        // The saved path gets .spv appended.
        File written = new File(saved.getPath() + ".spv");
        assertTrue(written.isFile());
        assertEquals(written.getPath(), StatusBar.getMessage());
        assertEquals("SPV - Sample", SPVFrame.mainFrame.getTitle());

        Ui.start();
        choose(written, () -> { });
        Ui.menu("Open...");
        assertEquals(written.getPath(), SPVFrame.getProject().getPath());
        // All six ledgers are shown after the open.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), Ui.shown());
        assertEquals(2, SPVFrame.getProject().getResources().size());
        Ledger read = SPVFrame.getLedgerBook().getLedger(3);
        assertEquals(Arrays.asList("Alice", "Bob"), read.getResources());
        assertEquals("2.0 hours", read.getEntries().get(0).getThird());
        assertTrue(read.isSubmitted(read.getEntries().get(0)));
        assertTrue(SPVFrame.getLedgerBook().getLedger(1).isSummary());
    }
}
