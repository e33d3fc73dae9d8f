/*
 * Holds one task's schedule values, its children in the outline and the entries booked on it. The
 * schedule values are set once in the constructor; afterwards only the parts, the entries and the
 * submitted set change. getValue exposes each field by a numeric id, so filter conditions read any
 * field through one call. The submitted set records which entries have been marked, apart from the
 * entries list that keeps their order.
 */
package com.brabeza;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.brabeza.spv.Entry;

/**
 * A task of a project: its schedule, resources, the ledgers below it in the outline (its parts)
 * and the entries booked on it.
 */
public class Ledger {

    /** Field ids for {@link #getValue(int)}. */
    public static final int NUMBER = 0, NAME = 1, LEVEL = 2, START = 3, FINISH = 4, PERCENT = 5,
            MILESTONE = 6, CRITICAL = 7, RESOURCES = 8, SUMMARY = 9;

    private final int number;
    private final int level;
    private final String name;
    private final Date start;
    private final Date finish;
    private final int percent;
    private final boolean milestone;
    private final boolean critical;
    private final List<String> resources;
    private final boolean shownByDefault;
    /**
     * Filled by ProjectData.read as it walks the outline; a non-empty list makes this ledger a
     * summary.
     */
    private final List<Ledger> parts = new ArrayList<Ledger>();
    private final List<Entry> entries = new ArrayList<Entry>();
    /**
     * The entries marked as submitted; membership follows Entry's equals and hashCode.
     */
    private final Set<Entry> submitted = new HashSet<Entry>();

    public Ledger(int number, int level, String name, Date start, Date finish, int percent, boolean milestone,
            boolean critical, List<String> resources, boolean shownByDefault) {
        this.number = number;
        this.level = level;
        this.name = name;
        this.start = start;
        this.finish = finish;
        this.percent = percent;
        this.milestone = milestone;
        this.critical = critical;
        // A null resource list becomes an empty one, so getResources and the RESOURCES field never
        // return null.
        this.resources = resources == null ? new ArrayList<String>() : resources;
        this.shownByDefault = shownByDefault;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public Date getStart() {
        return start;
    }

    public Date getFinish() {
        return finish;
    }

    public int getPercentComplete() {
        return percent;
    }

    public boolean isMilestone() {
        return milestone;
    }

    public boolean isCritical() {
        return critical;
    }

    public List<String> getResources() {
        return resources;
    }

    public boolean isShownByDefault() {
        return shownByDefault;
    }

    /** A summary ledger is one that has parts. */
    public boolean isSummary() {
        return !parts.isEmpty();
    }

    public void addPart(Ledger part) {
        parts.add(part);
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * Appends the entry and sets its mark in one step; adding the same entry twice lists it twice
     * but marks it once.
     */
    public void addEntry(Entry e, boolean submitted) {
        entries.add(e);
        setSubmitted(e, submitted);
    }

    public boolean isSubmitted(Entry e) {
        return submitted.contains(e);
    }

    /**
     * Removing an entry that was never marked does nothing.
     */
    public void setSubmitted(Entry e, boolean flag) {
        if (flag) {
            submitted.add(e);
        } else {
            submitted.remove(e);
        }
    }

    /** The value of a field (see the field ids), null for an unknown id. */
    public Object getValue(int field) {
        // Number, level and percent come back boxed as Integer and the flags as Boolean, which
        // FilterCondition's compare and equals tests rely on.
        switch (field) {
        case NUMBER:
            return number;
        case NAME:
            return name;
        case LEVEL:
            return level;
        case START:
            return start;
        case FINISH:
            return finish;
        case PERCENT:
            return percent;
        case MILESTONE:
            return milestone;
        case CRITICAL:
            return critical;
        case RESOURCES:
            // Names are joined with a comma and a space, so [A, B] gives "A, B".
            return String.join(", ", resources);
        case SUMMARY:
            return isSummary();
        default:
            return null;
        }
    }

    @Override
    public String toString() {
        return number + " " + name;
    }
}
