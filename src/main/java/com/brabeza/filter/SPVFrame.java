/*
 * Holds the running window, the current project and its panels in static fields, so other classes
 * reach them through static getters. main runs the state check and then start, which builds the
 * frame and then loads a project file or shows an empty project. loadProject and showProject swap
 * in a project and reset the selection, table, combos, filter and listeners while the replay and
 * lock flags are raised. setSaved keeps a trailing star in the title while changes are unsaved.
 * Menu items made by createItem reach actionPerformed by their label text.
 */
package com.brabeza.filter;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;

import com.brabeza.Account;
import com.brabeza.DataSource;
import com.brabeza.LedgerBook;
import com.brabeza.ProjectData;
import com.brabeza.spv.SelectionPanel;
import com.brabeza.spv.SubtractionPopup;
import com.brabeza.spv.TablePanel;

/**
 * The main window: the filter tool bar, the ledgers table, the ledger choice,
 * the entry panel and the status bar, with the File, View and Help menus.
 */
@SuppressWarnings("serial")
public class SPVFrame extends JFrame implements ActionListener {

    /**
     * Null until start runs; setSaved checks for that, but startBusy and endBusy do not, so they
     * need the frame built first.
     */
    public static SPVFrame mainFrame = null;
    static ViewRegistry viewManager = ViewRegistry.getInstance();
    public static boolean stateToggle = false;
    public static boolean switchFlag = false;
    public static boolean toggleFlag = false;

    private static final String saveCommand = "Save As...";
    private static final String exitCommand = "Exit";
    private static final String selectCommand = "Select Ledgers...";
    private static final String hideCommand = "Hide Ledger...";
    private static final String valueCommand = "Filter By Value...";
    private static final String optionsCommand = "Options...";

    /**
     * Starts as an empty project, so the getters work before any load; showProject replaces it.
     */
    private static ProjectData project = new ProjectData();
    private static boolean saved = true;
    /**
     * Filter history entries added through addHistory; showProject empties it whenever a project
     * is swapped in.
     */
    private static ArrayList<FilterHistoryEntry> history = new ArrayList<FilterHistoryEntry>();
    private static TablePanel tablePanel = null;
    private static SelectionPanel selectionPanel = null;
    private static DateFilterToolBar toolBar = null;
    /**
     * The File menu item that shows the project name; createMenus sets it and showProject rewrites
     * its text.
     */
    private static JMenuItem nameItem = null;

    public static void main(String[] args) {
        // initLookAndFeel and applyFonts are not called: their property and UIManager keys are hidden literals, blank here.
        if (!AppUtils.checkState(false, 0, true)) {
            // A failed state check ends the process with status 1 before any window is built.
            System.exit(1);
        }
        // Only the first argument is used, as the project path; with none, start shows an empty
        // project.
        start(args.length > 0 ? args[0] : null);
    }

    /**
     * Builds the main window, loads the project file (or an empty project) and shows it.
     */
    static void start(String path) {
        // The frame must exist first, because showProject writes to the panels, the tool bar and
        // the name item that the constructor and createMenus set.
        mainFrame = new SPVFrame();
        if (path != null) {
            loadProject(path);
        } else {
            showProject(new ProjectData());
        }
        // Shown after the project step whether or not loading worked; a failed load leaves the
        // panels without a project set.
        mainFrame.setVisible(true);
    }

    private SPVFrame() {
        super("SPV");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Created first, because the tool bar and the selection panel take it in their
        // constructors.
        tablePanel = new TablePanel();
        toolBar = new DateFilterToolBar("Filter", tablePanel, tablePanel);
        selectionPanel = new SelectionPanel(tablePanel);
        JPanel south = new JPanel();
        south.setLayout(new BoxLayout(south, BoxLayout.Y_AXIS));
        south.add(selectionPanel);
        south.add(new EntryPanel(new Dimension(680, 150), 1, 5));
        south.add(new StatusBar());
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(tablePanel, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        setJMenuBar(createMenus());
        pack();
    }

    private JMenuBar createMenus() {
        JMenu file = new JMenu("File");
        file.add(TablePanel.openAction("Open..."));
        file.add(createItem(saveCommand));
        // The label is the name of the project held when the menus are built, at first the empty
        // one; showProject later replaces the text.
        nameItem = file.add(new NoOpAction(this, project.getName(), null));
        file.add(createItem(exitCommand));
        JMenu view = new JMenu("View");
        view.add(createItem(selectCommand));
        view.add(createItem(hideCommand));
        view.add(createItem(valueCommand));
        view.add(new ExecuteActiveAction(this, "Refresh", null));
        view.add(new PredecessorAction(this, "Resource Predecessor"));
        view.add(createItem(optionsCommand));
        JMenu help = new JMenu("Help");
        // The path is built from the working directory: with a base directory "D/" and '/' as
        // separator it becomes "D/resources/help/entry.html".
        help.add(new OpenDocumentAction("Help", getBaseDir() + "resources" + File.separator + "help" + File.separator
                + "entry.html", "entry.html"));
        JMenuBar bar = new JMenuBar();
        bar.add(file);
        bar.add(view);
        bar.add(help);
        return bar;
    }

    private JMenuItem createItem(String command) {
        JMenuItem item = new JMenuItem(command);
        item.addActionListener(this);
        return item;
    }

    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        // Dispatch is by label text, so each constant is both the item's label and its command;
        // the items added as actions (Open, Refresh, predecessor, help, name) never come here.
        if (command.equals(saveCommand)) {
            AppUtils.chooseSaveFile();
        } else if (command.equals(exitCommand)) {
            System.exit(0);
        } else if (command.equals(selectCommand)) {
            new SelectionDialog().open(SelectionManager.getInstance().getSelection());
        } else if (command.equals(hideCommand)) {
            new SubtractionPopup(tablePanel).show(tablePanel, 0, 0);
        } else if (command.equals(valueCommand)) {
            tablePanel.filterByValue(tablePanel.getSelectedColumn());
        } else if (command.equals(optionsCommand)) {
            OptionsDialog.openDialog(mainFrame);
            // Repainted after openDialog returns, so changed options show in the table.
            tablePanel.repaint();
        }
    }

    /**
     * Opens the chosen project file.
     */
    public static void runFrameAction() {
        JFileChooser chooser = new JFileChooser();
        String lastDir = Config.getFileHistory().getLastDirectory();
        // A null or empty last directory leaves the chooser at its default directory.
        if (lastDir != null && lastDir.length() > 0) {
            chooser.setCurrentDirectory(new File(lastDir));
        }
        chooser.setFileFilter(new ProjectFileFilter());
        if (chooser.showOpenDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
            // Cancelling the dialog loads nothing.
            loadProject(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    public static void loadProject(String path) {
        try {
            // Recording the last file comes after a successful load and display; an IOException
            // skips both, is reported, and leaves the current project shown.
            showProject(ProjectData.load(path));
            Config.getFileHistory().setLastFile(path);
        } catch (IOException e) {
            ErrorLogger.report(ErrorLogger.ERROR, "Cannot open " + path + ": " + e.getMessage());
        }
    }

    private static void showProject(ProjectData data) {
        // Both flags stay true for the whole reset and are cleared together just before the
        // project is marked saved.
        HistoryState.replaying = true;
        FilterLock.locked = true;
        project = data;
        history.clear();
        // The shown ledgers go back to those shown by default before the table receives the
        // project.
        SelectionManager.getInstance().reset(project.getLedgerBook());
        tablePanel.setProject(project);
        selectionPanel.setLedgers(project.getLedgerBook().getLedgers());
        toolBar.resetCombos();
        // The filter is re-applied only after the combos are reset, so the table matches the
        // cleared tool bar.
        tablePanel.filterChanged(false, toolBar);
        ListenerRegistry.getInstance().publish(project.getLedgerBook().getLedgers(), project.getResources());
        nameItem.setText(project.getName());
        HistoryState.replaying = false;
        FilterLock.locked = false;
        // A freshly shown project counts as saved, so the title has no star.
        setSaved(true);
    }

    public static void setSaved(boolean value) {
        saved = value;
        if (mainFrame != null) {
            // For a project named "Plan" with unsaved changes the title is "SPV - Plan*".
            mainFrame.setTitle("SPV - " + project.getName() + (saved ? "" : "*"));
        }
    }

    public static String getBaseDir() {
        // The trailing separator lets callers append relative parts directly.
        return System.getProperty("user.dir") + File.separator;
    }

    public static ProjectData getProject() {
        return project;
    }

    public static LedgerBook getLedgerBook() {
        return project.getLedgerBook();
    }

    public static DataSource getCurrentSource() {
        return project;
    }

    public static Account getAccount() {
        // Builds a new Account on each call from the stored user name.
        return new Account(POGSettings.username().get());
    }

    public static TablePanel getTablePanel() {
        return tablePanel;
    }

    /** The ledgers table is read-only: there is no cell editor to stop. */
    static void stopEditing() {
    }

    static void startBusy() {
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    static void endBusy() {
        mainFrame.setCursor(Cursor.getDefaultCursor());
    }

    static boolean isHistoryEnabled() {
        return true;
    }

    static void addHistory(FilterHistoryEntry entry) {
        history.add(entry);
    }

    /** The project file's path; a document missing from its own place is looked for beside it. */
    static String getDocumentPath() {
        // A project without a path yields an empty string instead of null.
        return project.getPath() == null ? "" : project.getPath();
    }

    static String getLookAndFeelName() {
        return UIManager.getSystemLookAndFeelClassName();
    }
}
