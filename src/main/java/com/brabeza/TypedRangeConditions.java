package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Ledgers that start (type 2) or finish (type 3) within a range.
 */
public class TypedRangeConditions {

    public static LinkedList<FilterCondition> create(int type, Date from, Date to) {
        LinkedList<FilterCondition> list = new LinkedList<FilterCondition>();
        // Any type other than 3 selects START; both ends are inclusive.
        list.add(new FilterCondition(type == 3 ? Ledger.FINISH : Ledger.START, ConditionType.BETWEEN, from, to, true));
        return list;
    }
}
