/*
 * One CONTAINS condition on the resource list: a ledger passes when one of its resource names
 * equals name exactly.
 */
package com.brabeza;

import java.util.LinkedList;

/**
 * Ledgers that a resource works on.
 */
public class ResourceConditions {

    public static LinkedList<FilterCondition> create(String name) {
        LinkedList<FilterCondition> list = new LinkedList<FilterCondition>();
        list.add(new FilterCondition(Ledger.RESOURCES, ConditionType.CONTAINS, name, null, true));
        return list;
    }
}
