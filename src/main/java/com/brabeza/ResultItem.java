package com.brabeza;

/**
 * A resource of a project: its name and the group it belongs to.
 */
public class ResultItem {

    private final String name;
    /**
     * May be null or empty; getResourceGroups leaves such resources out.
     */
    private final String group;

    public ResultItem(String name, String group) {
        this.name = name;
        this.group = group;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }
}
