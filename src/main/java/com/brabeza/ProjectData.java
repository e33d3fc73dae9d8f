/*
 * Loads a project from a tab-separated text file, holds its settings, resources and ledgers, and
 * writes them back in the same record layout. load reads the lines in order and hands each split
 * line to read, which keeps a stack of open ledgers to attach each new ledger to its outline
 * parent; any parse or runtime error becomes an IOException that names the line. saveAs writes the
 * project record, then resources, ledgers and entries, so every entry follows the ledger it refers
 * to. formatConditions and parseConditions turn a filter condition list into one string and back,
 * reading each value by its field.
 */
package com.brabeza;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.brabeza.spv.Entry;

/**
 * A project: its ledgers, resources and date settings, read from and written to a project file
 * (UTF-8 text, one TAB separated record a line, see {@link #load(String)}).
 */
public class ProjectData implements DataSource {

    /**
     * Ledger dates are stored by day, while condition dates keep the time of day, because preset
     * ranges end one second before midnight.
     */
    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private String path;
    private String name = "Untitled";
    private int firstDayOfWeek = Calendar.MONDAY;
    /**
     * Defaults kept when a file has no project record: day-month-year order, the DD_MM_YY format
     * and a slash separator.
     */
    private DateInfo dateInfo = new DateInfo(DateOrder.DMY, DateFormatType.DD_MM_YY.getValue(), "/");
    private final LedgerBook ledgerBook = new LedgerBook();
    private final LinkedList<ResultItem> resources = new LinkedList<ResultItem>();

    /**
     * Reads a project file with the records
     * <pre>
     * project  name  first-day-of-week(1-7)  DMY|MDY|YMD  format-id(0-19)  separator
     * resource name  group
     * ledger   number  level  name  start  finish  percent  milestone  critical  resources  shown
     * entry    ledger-number  first  second  third  fourth  fifth  submitted
     * </pre>
     * Dates are yyyy-MM-dd, resources are comma separated, lines starting with # and blank lines are skipped.
     * A ledger is a part of the nearest preceding ledger with a lower level.
     *
     * @throws IOException when the file cannot be read or a line is malformed
     */
    public static ProjectData load(String path) throws IOException {
        ProjectData p = new ProjectData();
        p.path = path;
        // Holds the chain of open ledgers from the top level down to the last one read; its top is
        // the candidate parent.
        Deque<Ledger> outline = new ArrayDeque<Ledger>();
        int n = 0;
        // n counts every line, skipped ones included, so the error message gives the line's
        // position in the file.
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            n++;
            // Only a # in the first column marks a comment; a line of spaces or tabs counts as
            // blank.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                // The -1 limit keeps trailing empty fields, so a ledger with no resources or an
                // empty separator still has its full field count.
                p.read(line.split("\t", -1), outline);
            } catch (RuntimeException | ParseException e) {
                throw new IOException(path + ": malformed line " + n + ": " + line, e);
            }
        }
        return p;
    }

    private void read(String[] f, Deque<Ledger> outline) throws ParseException {
        String record = f[0];
        // Each record also needs its exact field count; a known record name with the wrong count
        // falls through to the error branch.
        if (record.equals("project") && f.length == 6) {
            name = f[1];
            // Calendar.SUNDAY to Calendar.SATURDAY are 1 to 7.
            firstDayOfWeek = range(f[2], Calendar.SUNDAY, Calendar.SATURDAY);
            dateInfo = new DateInfo(DateOrder.valueOf(f[3]), range(f[4], 0, 19), f[5]);
        } else if (record.equals("resource") && f.length == 3) {
            resources.add(new ResultItem(f[1], f[2]));
        } else if (record.equals("ledger") && f.length == 11) {
            List<String> names = new ArrayList<String>();
            // Blank names from doubled or trailing commas are dropped, so "A,,B," gives [A, B].
            for (String s : f[9].split(",")) {
                if (!s.trim().isEmpty()) {
                    names.add(s.trim());
                }
            }
            Ledger l = new Ledger(Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], day(f[4]), day(f[5]),
                    Integer.parseInt(f[6]), bool(f[7]), bool(f[8]), names, bool(f[10]));
            // Pops ledgers at the same or a deeper level; with levels 1, 2, 3, 2 the second
            // level-2 ledger becomes a part of the level-1 one.
            while (!outline.isEmpty() && outline.peek().getLevel() >= l.getLevel()) {
                outline.pop();
            }
            // A ledger with nothing left on the stack is top level and gets no parent.
            if (!outline.isEmpty()) {
                outline.peek().addPart(l);
            }
            outline.push(l);
            // A repeated number stays in the list but replaces the earlier ledger in the number
            // lookup, so later entries go to the newest one.
            ledgerBook.add(l);
        } else if (record.equals("entry") && f.length == 8) {
            Entry e = new Entry();
            e.setFirst(f[2]);
            e.setSecond(f[3]);
            e.setThird(f[4]);
            e.setFourth(f[5]);
            e.setFifth(f[6]);
            // The ledger is looked up by number, so its ledger record must come earlier in the
            // file, or the lookup yields null and the line is reported as malformed.
            ledgerBook.getLedger(Integer.valueOf(f[1])).addEntry(e, bool(f[7]));
        } else {
            throw new IllegalArgumentException(record);
        }
    }

    /** Writes the project to a file in the format of {@link #load(String)} and makes it the project's path. */
    public void saveAs(String path) throws SaveException {
        // The leading # line is skipped on reload.
        StringBuilder b = new StringBuilder("# SPV project\n");
        // The first day of week and the format id are written as numbers and the order by its enum
        // name, matching what read parses.
        line(b, "project", name, firstDayOfWeek, dateInfo.getFormatFirst(), dateInfo.getValue(),
                dateInfo.getDateSeparator());
        for (ResultItem r : resources) {
            line(b, "resource", r.getName(), r.getGroup());
        }
        SimpleDateFormat format = new SimpleDateFormat(DAY);
        for (Ledger l : ledgerBook.getLedgers()) {
            line(b, "ledger", l.getNumber(), l.getLevel(), l.getName(), text(l.getStart(), format),
                    text(l.getFinish(), format), l.getPercentComplete(), l.isMilestone(), l.isCritical(),
                    String.join(",", l.getResources()), l.isShownByDefault());
        }
        // Entries are written after every ledger, so load can find each entry's ledger by number.
        for (Ledger l : ledgerBook.getLedgers()) {
            for (Entry e : l.getEntries()) {
                line(b, "entry", l.getNumber(), e.getFirst(), e.getSecond(), e.getThird(), e.getFourth(),
                        e.getFifth(), l.isSubmitted(e));
            }
        }
        try {
            // Files.write creates or truncates the file; path changes only once the write has
            // succeeded.
            Files.write(Paths.get(path), b.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SaveException("Cannot save " + path, e);
        }
        this.path = path;
    }

    private static void line(StringBuilder b, Object... fields) {
        for (int i = 0; i < fields.length; i++) {
            // Null fields are written as empty text, which day reads back as null.
            b.append(i == 0 ? "" : "\t").append(fields[i] == null ? "" : fields[i]);
        }
        b.append('\n');
    }

    /**
     * Bounds are inclusive: range("7", 1, 7) returns 7, and "8" throws.
     */
    private static int range(String s, int min, int max) {
        int i = Integer.parseInt(s);
        if (i < min || i > max) {
            throw new IllegalArgumentException(s);
        }
        return i;
    }

    /**
     * Only the exact lower-case words are accepted, so "True" throws.
     */
    private static boolean bool(String s) {
        if (!s.equals("true") && !s.equals("false")) {
            throw new IllegalArgumentException(s);
        }
        return s.equals("true");
    }

    private static Date day(String s) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DAY);
        // Strict parsing rejects a day that does not exist, such as 31 in a 30-day month, instead
        // of rolling it into the next month.
        format.setLenient(false);
        return s.isEmpty() ? null : format.parse(s);
    }

    private static String text(Object o, SimpleDateFormat format) {
        // Dates use the given pattern and other values use toString, so an Integer 5 gives "5".
        return o == null ? "" : o instanceof Date ? format.format((Date) o) : o.toString();
    }

    /** The conditions as text: "field,TYPE,value1,value2,include" joined by ";" ("" for none). */
    public String formatConditions(LinkedList<FilterCondition> conditions) {
        StringBuilder b = new StringBuilder();
        if (conditions != null) {
            SimpleDateFormat format = new SimpleDateFormat(TIME);
            for (FilterCondition c : conditions) {
                // Example: a PERCENT LESS_THAN 100 condition with include true gives
                // "5,LESS_THAN,100,,true".
                b.append(b.length() == 0 ? "" : ";").append(c.getField()).append(',').append(c.getType())
                        .append(',').append(text(c.getValue1(), format)).append(',')
                        .append(text(c.getValue2(), format)).append(',').append(c.isInclude());
            }
        }
        return b.toString();
    }

    /**
     * The conditions of a text made by {@link #formatConditions}; malformed parts are skipped, so a
     * text with no valid condition gives an empty list. value1 may hold commas (a CONTAINS_ANY list).
     */
    public LinkedList<FilterCondition> parseConditions(String text) {
        LinkedList<FilterCondition> list = new LinkedList<FilterCondition>();
        if (text == null) {
            return list;
        }
        for (String part : text.split(";")) {
            try {
                // Limit 3 leaves everything after the type in f[2]; value2 and the include flag
                // come from its last two commas, so value1 may hold commas.
                String[] f = part.split(",", 3);
                int field = Integer.parseInt(f[0]);
                ConditionType type = ConditionType.valueOf(f[1]);
                // Trace: for "A, B,,true", values is "A, B,", split is its final comma, value1 is
                // "A, B" and value2 is "", which reads as null.
                int last = f[2].lastIndexOf(',');
                String values = f[2].substring(0, last);
                int split = values.lastIndexOf(',');
                list.add(new FilterCondition(field, type, value(field, values.substring(0, split)),
                        value(field, values.substring(split + 1)), bool(f[2].substring(last + 1))));
            } catch (RuntimeException | ParseException e) {
                // skip a malformed part
            }
        }
        return list;
    }

    private static Object value(int field, String s) throws ParseException {
        if (s.isEmpty()) {
            return null;
        }
        switch (field) {
        case Ledger.START:
        case Ledger.FINISH:
            // Dates need the full yyyy-MM-dd HH:mm:ss form that formatConditions writes.
            return new SimpleDateFormat(TIME).parse(s);
        case Ledger.NUMBER:
        case Ledger.LEVEL:
        case Ledger.PERCENT:
            return Integer.valueOf(s);
        case Ledger.MILESTONE:
        case Ledger.CRITICAL:
        case Ledger.SUMMARY:
            return bool(s);
        // Names, resources and unknown field ids stay as text.
        default:
            return s;
        }
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public LedgerBook getLedgerBook() {
        return ledgerBook;
    }

    public LinkedList<ResultItem> getResources() {
        return resources;
    }

    /** The resource groups, sorted. */
    public Set<String> getResourceGroups() {
        Set<String> groups = new TreeSet<String>();
        for (ResultItem r : resources) {
            // Resources with a null or empty group are left out; the TreeSet drops duplicates and
            // sorts in String order.
            if (r.getGroup() != null && !r.getGroup().isEmpty()) {
                groups.add(r.getGroup());
            }
        }
        return groups;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public DateInfo getDateInfo() {
        return dateInfo;
    }

    /** The deepest ledger level, 0 when there are no ledgers. */
    public int getLevelCount() {
        // max starts at 0, so the result is never below 0.
        int max = 0;
        for (Ledger l : ledgerBook.getLedgers()) {
            max = Math.max(max, l.getLevel());
        }
        return max;
    }
}
