/*
 * Collects the name of every resource whose group equals the given group and puts them in one
 * CONTAINS_ANY condition on the resource list. The names are joined with commas, which is the
 * separator that CONTAINS_ANY splits on when it tests a ledger.
 */
package com.brabeza;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Ledgers that a resource of a group works on.
 */
public class PrefixedResourceConditions {

    public static LinkedList<FilterCondition> create(String group, ProjectData project) {
        List<String> names = new ArrayList<String>();
        for (ResultItem r : project.getResources()) {
            if (group.equals(r.getGroup())) {
                names.add(r.getName());
            }
        }
        LinkedList<FilterCondition> list = new LinkedList<FilterCondition>();
        list.add(new FilterCondition(Ledger.RESOURCES, ConditionType.CONTAINS_ANY, String.join(",", names), null,
                true));
        return list;
    }
}
