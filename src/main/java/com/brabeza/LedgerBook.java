package com.brabeza;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The ledgers of a project, in file order.
 */
public class LedgerBook {

    private final LinkedList<Ledger> ledgers = new LinkedList<Ledger>();
    private final HashMap<Integer, Ledger> byNumber = new HashMap<Integer, Ledger>();

    public void add(Ledger ledger) {
        ledgers.add(ledger);
        // A later ledger with the same number replaces the earlier one in the lookup, but both
        // stay in the list.
        byNumber.put(ledger.getNumber(), ledger);
    }

    public LinkedList<Ledger> getLedgers() {
        return ledgers;
    }

    /** The ledger with that number, or null. */
    public Ledger getLedger(Integer number) {
        return byNumber.get(number);
    }
}
