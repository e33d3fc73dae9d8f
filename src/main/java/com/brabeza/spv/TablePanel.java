/*
 * Shows the project's ledgers in a single-selection table and rebuilds the rows on every change.
 * execute keeps a ledger only when the SelectionManager shows it, it matches every condition
 * parsed from the tool bar's filter values and, when a value filter is set, its cell text equals
 * that value; the table model reads straight from the resulting list. The header popup offers
 * removing a column or filtering by a value. The selected ledger is restored after each rebuild.
 */
package com.brabeza.spv;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import com.brabeza.ColumnId;
import com.brabeza.ColumnInfo;
import com.brabeza.FilterCondition;
import com.brabeza.Ledger;
import com.brabeza.ProjectData;
import com.brabeza.filter.ActiveView;
import com.brabeza.filter.DateFilterToolBar;
import com.brabeza.filter.FilterHandler;
import com.brabeza.filter.FilterOwner;
import com.brabeza.filter.SPVFrame;
import com.brabeza.filter.SelectionManager;
import com.brabeza.filter.ValueSelectDialog;
import com.brabeza.filter.ViewRegistry;

/**
 * The ledgers table: the project's ledgers that the selection shows and that pass the tool bar's filter
 * and the value filter, in book order. Columns are ColumnId's (model index = ordinal).
 */
public class TablePanel extends JPanel implements FilterHandler, FilterOwner, ActiveView {
    static int flag;
    JTable table;

    private final ColumnRegistry columns = new ColumnRegistry();
    /**
     * Backs the table model; execute refills it, so an index into it holds only until the next
     * rebuild.
     */
    private final List<Ledger> rows = new ArrayList<Ledger>();
    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            // One column per ColumnId, so a model index is a ColumnId ordinal.
            return ColumnId.values().length;
        }

        @Override
        public String getColumnName(int column) {
            return columns.lookup(column).getHeader();
        }

        public Object getValueAt(int row, int column) {
            // Turns the column into its ColumnId and asks the row's ledger for that field's value.
            return rows.get(row).getValue(ColumnId.forIndex(column).getField());
        }
    };
    private ProjectData project;
    private DateFilterToolBar toolbar;
    /**
     * -1 means no value filter; otherwise this is the model column whose cell text must equal
     * value.
     */
    private int valueColumn = -1;
    private String value;

    public TablePanel() {
        super(new BorderLayout());
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            protected void setValue(Object v) {
                setText(text(v));
            }
        });
        // Both press and release are handled because Swing reports the popup trigger on press on
        // some platforms and on release on others.
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                showHeaderPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showHeaderPopup(e);
            }
        });
        add(new JScrollPane(table), BorderLayout.CENTER);
        ViewRegistry.getInstance().setCurrentView(this);
    }

    /** A cell's text: dates in the user's format. */
    private static String text(Object v) {
        // The renderer and the value filter both go through here, so the filter compares what the
        // cell shows: a date as text in the configured pattern, null as the empty string.
        return v instanceof Date ? DateFormats.formatWithConfigPattern((Date) v) : v == null ? "" : v.toString();
    }

    private void showHeaderPopup(MouseEvent e) {
        int view = table.getTableHeader().columnAtPoint(e.getPoint());
        if (!e.isPopupTrigger() || view < 0) {
            return;
        }
        // Columns can be dragged into another order, so the view index is turned into the model
        // index that the actions and the value filter use.
        final int column = table.convertColumnIndexToModel(view);
        JPopupMenu menu = new JPopupMenu();
        menu.add(new RemoveColumnAction(this, "Remove Column", column));
        JMenuItem filter = new JMenuItem("Filter By Value...");
        filter.addActionListener(a -> filterByValue(column));
        menu.add(filter);
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    /** Asks for a value of the model column and filters by it; nothing for -1. */
    public void filterByValue(int column) {
        if (column < 0) {
            return;
        }
        // The dialog reports through a static field; presetting it to 2 means only a 1 written
        // during this showFor call applies the filter, not one left by an earlier dialog.
        ValueSelectDialog.result = 2;
        ValueSelectDialog.showFor(this, column);
        if (ValueSelectDialog.result == 1) {
            setValueFilter(column, ValueSelectDialog.getSelectedValue());
        }
    }

    /** Shows the project's ledgers that the selection shows; clears the value filter. */
    public void setProject(ProjectData p) {
        project = p;
        // Dropped before execute, so the new project's rows are not filtered by the old value.
        valueColumn = -1;
        SelectionManager.getInstance().reset(p.getLedgerBook());
        execute();
    }

    public void filterChanged(boolean changed, DateFilterToolBar source) {
        // The tool bar that reported the change becomes the source of conditions for this and
        // later rebuilds.
        toolbar = source;
        execute();
    }

    /** Re-applies the selection, the tool bar's filter and the value filter; keeps the selected ledger. */
    public void execute() {
        // Read before rows is cleared, since the table's selected row index points into the old
        // list.
        Ledger selected = getSelectedLedger();
        List<FilterCondition> conditions = new LinkedList<FilterCondition>();
        if (toolbar != null) {
            for (String s : toolbar.getFilterValues()) {
                // One filter value string may give several conditions; a ledger must match all of
                // them.
                conditions.addAll(SPVFrame.getProject().parseConditions(s));
            }
        }
        rows.clear();
        if (project != null) {
            for (Ledger l : project.getLedgerBook().getLedgers()) {
                // For example, with a value filter of 02/11/26 on a date column, a ledger stays
                // only if its date formats to exactly that text under the current pattern.
                if (SelectionManager.getInstance().isShown(l) && FilterCondition.matchesAll(conditions, l)
                        && (valueColumn < 0 || value.equals(text(l.getValue(ColumnId.forIndex(valueColumn).getField()))))) {
                    rows.add(l);
                }
            }
        }
        // Fired before reselecting, so the JTable already has the new row count when the selection
        // interval is set.
        model.fireTableDataChanged();
        selectLedger(selected);
    }

    public int getViewId() {
        return 1;
    }

    public int getRowCount() {
        return rows.size();
    }

    /** The value of a row's model column; null for a column that does not exist. */
    public Object getValueAt(int row, int column) {
        // Only the column is range-checked; the row must be valid.
        return column < 0 || column >= model.getColumnCount() ? null : model.getValueAt(row, column);
    }

    public int getLevelCount() {
        return SPVFrame.getProject().getLevelCount();
    }

    /** The rows, in order. */
    public List<Ledger> getShownLedgers() {
        // A copy, so callers such as the hide-ledger popup cannot change the rows.
        return new ArrayList<Ledger>(rows);
    }

    public Ledger getSelectedLedger() {
        int row = table.getSelectedRow();
        return row < 0 ? null : rows.get(row);
    }

    /** Selects the ledger's row; clears the selection when it is not shown. */
    public void selectLedger(Ledger l) {
        // indexOf finds the row by equals; null, or a ledger that was filtered out, gives -1.
        int row = rows.indexOf(l);
        if (row < 0) {
            table.clearSelection();
        } else {
            table.setRowSelectionInterval(row, row);
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }

    /** The selected column's model index, -1 when none. */
    public int getSelectedColumn() {
        int column = table.getSelectedColumn();
        return column < 0 ? -1 : table.convertColumnIndexToModel(column);
    }

    /** Keeps only the rows whose cell in the column shows the value; null clears. */
    public void setValueFilter(int column, String value) {
        this.value = value;
        // A null value sets the column to -1, so whenever the filter is on, its value is non-null.
        valueColumn = value == null ? -1 : column;
        execute();
    }

    void columnsChanged(boolean changed) {
        if (changed) {
            SPVFrame.setSaved(false);
        }
    }

    static ColumnRegistry columnRegistry(TablePanel panel) {
        return panel.columns;
    }

    /** The File > Open action. */
    public static Action openAction(String title) {
        return new FrameAction(null, title);
    }

    /** The ColumnInfo of each model column. */
    static class ColumnRegistry {
        /**
         * Filled in the constructor so each ordinal has an entry; lookup returns null outside 0 to
         * length-1.
         */
        private final ColumnInfo[] infos = new ColumnInfo[ColumnId.values().length];

        ColumnRegistry() {
            for (ColumnId id : ColumnId.values()) {
                infos[id.ordinal()] = new ColumnInfo(id);
            }
        }

        ColumnInfo lookup(int modelIndex) {
            return modelIndex >= 0 && modelIndex < infos.length ? infos[modelIndex] : null;
        }
    }
}
