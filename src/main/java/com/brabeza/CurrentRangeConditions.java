package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Incomplete ledgers in progress some time in a range.
 */
public class CurrentRangeConditions {

    public static LinkedList<FilterCondition> create(Date from, Date to) {
        LinkedList<FilterCondition> list = AbsoluteRangeConditions.create(from, to);
        // Adds to the overlap tests that the ledger is below 100 percent complete.
        list.add(new FilterCondition(Ledger.PERCENT, ConditionType.LESS_THAN, 100, null, true));
        return list;
    }
}
