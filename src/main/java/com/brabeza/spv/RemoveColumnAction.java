/*
 * Swing action that removes one column from the owner's JTable view by name and then calls
 * owner.columnsChanged(true). The name comes from the registry's ColumnInfo header when one
 * exists, otherwise from the ColumnId title for the stored index.
 */
package com.brabeza.spv;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.table.TableColumn;

class RemoveColumnAction extends AbstractAction {

    final int column;
    final TablePanel owner;

    RemoveColumnAction(TablePanel owner, String title, int column) {
        super(title);
        this.owner = owner;
        this.column = column;
    }

    public void actionPerformed(ActionEvent event) {
        // the last remaining column is never removed
        if (owner.table.getColumnCount() > 1) {
            final com.brabeza.ColumnInfo info = TablePanel.columnRegistry(owner).lookup(column);
            String columnName;
            if (info != null) {
                columnName = info.getHeader();
                if (TablePanel.flag != 0) {
                    columnName = com.brabeza.ColumnId.forIndex(column).getTitle();
                }
            } else {
                columnName = com.brabeza.ColumnId.forIndex(column).getTitle();
            }
            // JTable.getColumn matches on the column identifier and throws
            // IllegalArgumentException when none matches. removeColumn drops the column from the
            // view only, leaving the model's data.
            TableColumn tableColumn = owner.table.getColumn(columnName);
            owner.table.removeColumn(tableColumn);
            owner.columnsChanged(true);
        }
    }
}
