/*
 * Table model over the selection dialog's items, backed by the dialog's checked array for column 0
 * and by ledger fields for the other columns. Ticking a box rebuilds the dialog's selected list
 * and shows it in the table at once, without marking the project unsaved.
 */
package com.brabeza.filter;

import java.util.Date;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Ledger;
import com.brabeza.spv.DateFormats;

/**
 * The selection dialog's rows: checked, number, name, start, finish. A change of the check box previews the selection.
 */
@SuppressWarnings("unchecked")
class SelectionTableModel extends AbstractTableModel {
    final SelectionDialog owner;

    SelectionTableModel(SelectionDialog owner) {
        this.owner = owner;
    }

    public int getRowCount() {
        // A null item list counts as zero rows.
        return SelectionDialog.getItems(owner) == null ? 0 : SelectionDialog.getItems(owner).size();
    }

    public int getColumnCount() {
        return 5;
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 0 ? Boolean.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 0;
    }

    public Object getValueAt(int row, int column) {
        if (column == 0) {
            // The checked array is indexed by the same row as the item list, so it must be at
            // least as long.
            return owner.checked[row];
        }
        Ledger l = (Ledger) SelectionDialog.getItems(owner).get(row);
        switch (column) {
        case 1:
            return String.valueOf(l.getNumber());
        case 2:
            return l.getName();
        case 3:
            return text(l.getStart());
        default:
            return text(l.getFinish());
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        if (column != 0) {
            return;
        }
        owner.checked[row] = (Boolean) value;
        fireTableCellUpdated(row, 0);
        // The selected list is first rebuilt from the checks, then applied with commit false: the
        // view's filter runs again but the saved state is left as it was.
        SelectionDialog.collectInto(owner, SelectionDialog.getSelected(owner));
        SelectionManager.getInstance().apply(SelectionDialog.getSelected(owner), false);
    }

    private static String text(Date date) {
        // A null date shows as an empty cell.
        return date == null ? "" : DateFormats.formatWithConfigPattern(date);
    }
}
