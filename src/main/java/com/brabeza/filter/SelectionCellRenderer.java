package com.brabeza.filter;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Right-aligns the selection dialog's numbers and dates.
 */
class SelectionCellRenderer extends DefaultTableCellRenderer {
    SelectionCellRenderer(SelectionDialog owner) {
        // Right alignment lines up numbers and dates of differing widths.
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
