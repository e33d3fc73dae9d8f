package com.brabeza;

/**
 * A column of the ledger table.
 */
public class ColumnInfo {

    private final ColumnId id;

    public ColumnInfo(ColumnId id) {
        this.id = id;
    }

    /**
     * The header is the column's title, e.g. % Complete for PERCENT.
     */
    public String getHeader() {
        return id.getTitle();
    }
}
