package com.brabeza.filter;

import javax.swing.JTable;

/**
 * The selection dialog's table. It keeps creating its columns from the model (the JTable default): the five
 * columns the dialog adds first all show model column 0, and setModel replaces them by the model's five.
 */
class SelectionTable extends JTable {
    /**
     * Its columns come from the model the dialog sets later.
     */
    SelectionTable(SelectionDialog owner) {
    }
}
