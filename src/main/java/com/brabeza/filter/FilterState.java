package com.brabeza.filter;

import java.util.ArrayList;

/**
 * A named set of filter values, one for each FilterColumn.
 */
public class FilterState {
    private String name;
    private ArrayList<String> values;

    public FilterState(String name, ArrayList<String> values) {
        this.name = name;
        setValues(values);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getValues() {
        // The internal list itself: changes to it change this state.
        return values;
    }

    /** Keeps a copy of the values. */
    public void setValues(ArrayList<String> values) {
        // Copied so later changes to the caller's list do not reach this state; a null list throws
        // NullPointerException.
        this.values = new ArrayList<String>(values);
    }

    public String getDescription() {
        return name + " " + values;
    }

    /** True when no value is set (every combo shows its first entry). */
    public boolean isDefault() {
        for (String v : values) {
            // Null, empty and whitespace-only values count as unset, and an empty list is default.
            if (v != null && !v.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
