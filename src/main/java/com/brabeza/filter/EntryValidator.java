/*
 * Gathers entry values through setters, several of which write the same field (setDate and
 * setStartDate, setNextDate and setSecondDate, and the three Amount setters), so the last call
 * wins. validate checks these values and the state. Only when it finds no error does it build an
 * Entry from them, add it to the ledger argument and mark the frame unsaved, after which
 * getSummary reports that entry.
 */
package com.brabeza.filter;

import com.brabeza.Amount;
import com.brabeza.Ledger;
import com.brabeza.spv.DateFormats;
import com.brabeza.spv.Entry;

import java.util.ArrayList;
import java.util.Date;

/**
 * Checks the values of an entry card and, when they are right, records the entry in the ledger.
 */
class EntryValidator {

    private Ledger ledger;
    private int state = StatusBar.IDLE;
    private Date firstDate;
    private Date secondDate;
    private Amount amount;
    /**
     * Boxed so that null means no count was given, which skips the range check and leaves the
     * fourth field empty.
     */
    private Integer count;
    private Entry entry;

    void setLedger(Ledger ledger) {
        this.ledger = ledger;
    }

    void setState(int state) {
        this.state = state;
    }

    void setDate(Date date) {
        firstDate = date;
    }

    void setStartDate(Date date) {
        firstDate = date;
    }

    void setNextDate(Date date) {
        secondDate = date;
    }

    void setSecondDate(Date date) {
        secondDate = date;
    }

    void setAmount(Amount value) {
        amount = value;
    }

    void setQuantity(Amount value) {
        amount = value;
    }

    void setTotal(Amount value) {
        amount = value;
    }

    void setCount(int value) {
        count = value;
    }

    /**
     * Returns the errors; with none, the entry is recorded in the ledger (not submitted).
     */
    ArrayList<String> validate(Ledger ledger) {
        ArrayList<String> errors = new ArrayList<>();
        if (ledger == null) {
            errors.add("No ledger is chosen.");
        }
        if (state != StatusBar.IDLE) {
            errors.add("A submission is under way.");
        }
        // Checked only when both dates are set; equal dates pass.
        if (firstDate != null && secondDate != null && secondDate.before(firstDate)) {
            errors.add("The second date is before the first date.");
        }
        if (amount != null && !(amount.getValue() > 0)) {
            errors.add("The amount must be above 0.");
        }
        // The bounds are inclusive: 0 and 100 pass, while -1 and 101 fail.
        if (count != null && (count < 0 || count > 100)) {
            errors.add("The count must be within 0 and 100.");
        }
        // An entry is built only when there is no error, so ledger is non-null by the time
        // addEntry is called.
        if (errors.isEmpty()) {
            entry = new Entry();
            entry.setFirst(format(firstDate));
            entry.setSecond(format(secondDate));
            entry.setThird(amount == null ? "" : amount.toString());
            entry.setFourth(count == null ? "" : count.toString());
            entry.setFifth(SPVFrame.getAccount().getName());
            ledger.addEntry(entry, false);
            SPVFrame.setSaved(false);
        }
        return errors;
    }

    /** The recorded entry as text, or "" before one is recorded. */
    String getSummary() {
        return entry == null ? "" : entry.toString();
    }

    private static String format(Date date) {
        // Null dates become empty text, so an entry may hold empty first or second fields.
        return date == null ? "" : DateFormats.getDateFormat().format(date);
    }
}
