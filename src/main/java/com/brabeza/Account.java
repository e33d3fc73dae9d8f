package com.brabeza;

/**
 * The user name and host of the account that entries are submitted to.
 */
public class Account {

    private final String name;
    private final String host;

    public Account(String name, String host) {
        this.name = name;
        this.host = host;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }
}
