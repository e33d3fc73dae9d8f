/*
 * Contract for setting an item and count and reading three ledgers and an active state.
 */
package com.brabeza.spv;

import com.brabeza.Ledger;

public interface Tracker {
    void setItem(Object obj);

    void setCount(int count);

    Ledger getPrimaryLedger();

    int getCount();

    Ledger getSecondaryLedger();

    Ledger getTertiaryLedger();

    boolean isActive();
}
