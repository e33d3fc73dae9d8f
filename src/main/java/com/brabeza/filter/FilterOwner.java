package com.brabeza.filter;

/**
 * A table-like source of the values that the filters work on.
 */
public interface FilterOwner {
    int getRowCount();

    Object getValueAt(int row, int column);

    /** The deepest outline level. */
    int getLevelCount();
}
