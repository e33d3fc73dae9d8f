/*
 * Tests one ledger field against one or two values, and lets a list of such tests act as an AND
 * filter. evaluate runs the private test and compares the result with include, so include false
 * inverts it; matchesAll stops at the first condition that fails. test reads the field through
 * Ledger.getValue, settles the value-free and resource tests first, then orders the field value
 * against value1 with compareTo.
 */
package com.brabeza;

import java.util.List;

/**
 * A test on one field of a ledger; include == false negates it.
 */
public class FilterCondition {

    private final int field;
    private final ConditionType type;
    private final Object value1;
    private final Object value2;
    private final boolean include;

    public FilterCondition(int field, ConditionType type, Object value1, Object value2, boolean include) {
        this.field = field;
        this.type = type;
        this.value1 = value1;
        this.value2 = value2;
        this.include = include;
    }

    public int getField() {
        return field;
    }

    public ConditionType getType() {
        return type;
    }

    public Object getValue1() {
        return value1;
    }

    public Object getValue2() {
        return value2;
    }

    public boolean isInclude() {
        return include;
    }

    /**
     * Example: a PERCENT LESS_THAN 100 condition with include false passes a ledger at 100 and
     * fails one at 40.
     */
    public boolean evaluate(Ledger l) {
        return test(l) == include;
    }

    /** True when every condition holds for the ledger (or there is none). */
    public static boolean matchesAll(List<FilterCondition> conditions, Ledger l) {
        if (conditions != null) {
            for (FilterCondition c : conditions) {
                if (!c.evaluate(l)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean test(Ledger l) {
        Object v = l.getValue(field);
        switch (type) {
        case IS_ANY_VALUE:
            return true;
        case IS_EMPTY:
            // RESOURCES reads as a joined string, so a ledger with no resources gives "" and
            // counts as empty.
            return v == null || v.toString().isEmpty();
        case CONTAINS:
            // CONTAINS and CONTAINS_ANY check the resource list itself, whatever field the
            // condition names.
            return l.getResources().contains(value1);
        case CONTAINS_ANY:
            if (value1 != null) {
                // value1 is a comma separated list, so "A, B" looks for "A" and "B" after trimming
                // each name.
                for (String name : value1.toString().split(",")) {
                    if (l.getResources().contains(name.trim())) {
                        return true;
                    }
                }
            }
            return false;
        default:
            break;
        }
        // Ordered tests fail when either side is missing, so a ledger with no start date never
        // passes a START condition.
        if (v == null || value1 == null) {
            return false;
        }
        if (type == ConditionType.EQUALS) {
            return v.equals(value1);
        }
        // compare casts to Comparable, so value1 must have a type the field value can compare
        // with, such as Date for START or Integer for PERCENT.
        int c = compare(v, value1);
        switch (type) {
        case LESS_THAN:
            return c < 0;
        case GREATER_THAN:
            return c > 0;
        case LESS_OR_EQUAL:
            return c <= 0;
        case GREATER_OR_EQUAL:
            return c >= 0;
        case BETWEEN:
            // Both bounds are inclusive, and a missing value2 fails the test.
            return c >= 0 && value2 != null && compare(v, value2) <= 0;
        default:
            return false;
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
