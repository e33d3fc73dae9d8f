package com.brabeza;

/**
 * The columns of the ledger table, in model order.
 */
public enum ColumnId {
    /**
     * Order matters: forIndex maps a model column index to the constant with that ordinal.
     */
    NUMBER("No.", Ledger.NUMBER),
    NAME("Name", Ledger.NAME),
    START("Start", Ledger.START),
    FINISH("Finish", Ledger.FINISH),
    PERCENT("% Complete", Ledger.PERCENT),
    RESOURCES("Resources", Ledger.RESOURCES);

    private final String title;
    private final int field;

    ColumnId(String title, int field) {
        this.title = title;
        this.field = field;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to 5.
     */
    public static ColumnId forIndex(int index) {
        return values()[index];
    }

    public String getTitle() {
        return title;
    }

    /** The {@link Ledger} field the column shows. */
    public int getField() {
        return field;
    }
}
