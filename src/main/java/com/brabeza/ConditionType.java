package com.brabeza;

/**
 * The tests a {@link FilterCondition} can make.
 */
public enum ConditionType {
    /**
     * parseConditions reads these names back with valueOf, so a renamed constant makes saved
     * conditions be skipped.
     */
    IS_ANY_VALUE, EQUALS, LESS_THAN, GREATER_THAN, LESS_OR_EQUAL, GREATER_OR_EQUAL, BETWEEN,
    IS_EMPTY, CONTAINS, CONTAINS_ANY
}
