/*
 * Builds the two conditions of an overlap test: a ledger passes when it starts no later than to
 * and finishes no earlier than from.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers in progress some time in a range.
 */
public class AbsoluteRangeConditions {

    public static LinkedList<FilterCondition> create(Date from, Date to) {
        LinkedList<FilterCondition> list = new LinkedList<FilterCondition>();
        list.add(new FilterCondition(Ledger.START, ConditionType.LESS_OR_EQUAL, to, null, true));
        list.add(new FilterCondition(Ledger.FINISH, ConditionType.GREATER_OR_EQUAL, from, null, true));
        return list;
    }
}
