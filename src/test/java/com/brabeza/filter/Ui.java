package com.brabeza.filter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import com.brabeza.Ledger;

/**
 * Test helper: starts the main window on a copy of the sample project, with settings of the tests' own.
 */
public final class Ui {

    static {
        // This runs before any test touches settings, so the window reads and writes this test
        // node and not the user's own settings.
        POGSettings.setNode(Preferences.userRoot().node("com/brabeza/spv-test"));
    }

    /** Forgets the stored settings, starts the main window on a fresh copy of the sample project. */
    public static File start() throws Exception {
        // Cleared on every start so that settings saved by one test do not reach the next.
        Preferences.userRoot().node("com/brabeza/spv-test").clear();
        // A fresh copy per start means tests that change the project, such as Hide Ledger, never
        // alter the file under resources.
        File dir = Files.createTempDirectory("spv").toFile();
        File copy = new File(dir, "sample.spv");
        Files.copy(Path.of("src/test/resources/sample.spv"), copy.toPath());
        edt(() -> {
            // The previous test's window is disposed first; mainFrame is null only before the
            // first start.
            if (SPVFrame.mainFrame != null) {
                SPVFrame.mainFrame.dispose();
            }
            SPVFrame.start(copy.getPath());
        });
        return copy;
    }

    public static void edt(Runnable r) throws Exception {
        // invokeAndWait throws if it is called on the event thread itself, so callers must be off
        // it.
        SwingUtilities.invokeAndWait(r);
    }

    public static DateFilterToolBar toolBar() {
        return find(SPVFrame.mainFrame.getContentPane(), DateFilterToolBar.class).get(0);
    }

    /** Clicks the menu item with the text. */
    public static void menu(String text) throws Exception {
        JMenuBar bar = SPVFrame.mainFrame.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            for (int j = 0; j < bar.getMenu(i).getItemCount(); j++) {
                JMenuItem item = bar.getMenu(i).getItem(j);
                // The first match in menu order is clicked; if nothing matches, the test fails
                // with the text.
                if (text.equals(item.getText())) {
                    edt(item::doClick);
                    return;
                }
            }
        }
        throw new AssertionError(text);
    }

    /** The numbers of the ledgers the table shows. */
    public static List<Integer> shown() {
        List<Integer> numbers = new ArrayList<Integer>();
        for (Ledger l : SPVFrame.getTablePanel().getShownLedgers()) {
            numbers.add(l.getNumber());
        }
        return numbers;
    }

    /** The components of a type within a container, in tree order. */
    public static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            // Every container is searched, so a match nested in another match is found too, after
            // its parent.
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /** Waits on another thread for a modal dialog to show, then acts on it on the event thread. */
    public static void whenDialog(Consumer<JDialog> action) {
        new Thread(() -> {
            // This waits about ten seconds at most: 200 polls 50 ms apart. After that the action
            // is dropped without notice.
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // The first showing dialog is used, and the action is queued because Swing
                        // components are handled on the event thread.
                        SwingUtilities.invokeLater(() -> action.accept((JDialog) w));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }
}
