/*
 * Two conditions that must both hold: start on or after from and finish on or before to, so a
 * ledger missing either date fails.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers wholly within a range.
 */
public class SelectedRangeConditions {

    public static LinkedList<FilterCondition> create(Date from, Date to) {
        LinkedList<FilterCondition> list = new LinkedList<FilterCondition>();
        list.add(new FilterCondition(Ledger.START, ConditionType.GREATER_OR_EQUAL, from, null, true));
        list.add(new FilterCondition(Ledger.FINISH, ConditionType.LESS_OR_EQUAL, to, null, true));
        return list;
    }
}
