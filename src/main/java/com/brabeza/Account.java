package com.brabeza;

/**
 * The user name of the account that entries are submitted to.
 */
public class Account {

    private final String name;

    /**
     * The name is stored as given, with no check.
     */
    public Account(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
