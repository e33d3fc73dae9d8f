/*
 * Holds a booked quantity with its unit and account; toString writes the value, then the
 * lower-case unit name, so 1.5 HOURS gives "1.5 hours".
 */
package com.brabeza;

import java.util.Locale;

/**
 * A quantity of time booked by an account.
 */
public class Amount {

    private final double value;
    private final AssetType type;
    private final Account account;

    public Amount(double value, AssetType type, Account account) {
        this.value = value;
        this.type = type;
        this.account = account;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value + " " + type.name().toLowerCase(Locale.ROOT);
    }
}
