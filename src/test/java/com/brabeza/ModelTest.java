/*
 * Tests the filter condition factories, the condition text round trip, and loading and saving
 * project files, against small ledger lists built in memory or a temporary file written from
 * PROJECT. match runs a condition list over ledgers and returns the numbers of those that pass
 * every condition, in input order, so each expected list can be checked against the dates given.
 * presetsFollowTheFirstDayOfWeek also starts the UI and loads a project, since its week start is
 * taken from the loaded project.
 */
package com.brabeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

import com.brabeza.filter.SPVFrame;
import com.brabeza.filter.Ui;

/**
 * The model: the condition factories, the condition text and the project file.
 */
public class ModelTest {

    /** A project file; "|" stands for a TAB. */
    private static final String[] PROJECT = {
        "project|P|1|MDY|3|-",
        "resource|Alice|Design",
        "resource|Bob|Build",
        "resource|Carol|Design",
        "ledger|1|1|Top|2026-03-02|2026-03-20|50|false|false||true",
        "ledger|2|2|A|2026-03-02|2026-03-06|100|true|false|Alice|true",
        "ledger|3|3|B|2026-03-05|2026-03-09|0|false|true|Bob,Carol|false",
        "ledger|4|2|C|2026-03-10||0|false|false|Bob|true",
        "entry|2|a|b|c|d|e|true",
        "entry|2|f|g|h|i|j|false" };

    /**
     * Writes the lines joined by newlines, with each | turned into a TAB and a final newline
     * added, to a temp file deleted on exit, and returns its path; with no lines the file holds
     * only that newline.
     */
    private static String write(String... lines) throws IOException {
        File f = File.createTempFile("model", ".spv");
        f.deleteOnExit();
        Files.writeString(f.toPath(), String.join("\n", lines).replace('|', '\t') + "\n");
        return f.getPath();
    }

    private static Date d(String s) throws Exception {
        // A bare yyyy-MM-dd date is read as midnight, so d("2026-03-04") equals d("2026-03-04
        // 00:00").
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s.length() == 10 ? s + " 00:00" : s);
    }

    private static Date day(Date base, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(base);
        // Calendar adds whole days and rolls over month ends; a negative count goes back.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static Ledger l(int n, Date start, Date finish, int percent) {
        return new Ledger(n, 1, "L" + n, start, finish, percent, false, false, null, true);
    }

    private static List<Integer> match(List<FilterCondition> c, List<Ledger> ledgers) {
        List<Integer> r = new ArrayList<Integer>();
        for (Ledger l : ledgers) {
            if (FilterCondition.matchesAll(c, l)) {
                r.add(l.getNumber());
            }
        }
        return r;
    }

    @Test
    public void dateRangeFactories() throws Exception {
        List<Ledger> ls = Arrays.asList(l(1, d("2026-03-02"), d("2026-03-06"), 100),
                l(2, d("2026-03-05"), d("2026-03-20"), 50), l(3, d("2026-03-04"), d("2026-03-09"), 0),
                l(4, d("2026-02-01"), d("2026-03-03"), 0), l(5, d("2026-03-11"), d("2026-03-12"), 0),
                l(6, d("2026-02-01"), d("2026-04-01"), 20));
        // Range 03-04 to 03-10: ledger 3 lies inside it, 1, 2 and 6 overlap it, 4 ends before it
        // and 5 starts after it.
        Date from = d("2026-03-04"), to = d("2026-03-10");
        // Type 2 keeps the ledgers that start in the range (2 on 03-05, 3 on 03-04), type 3 those
        // that finish in it (1 on 03-06, 3 on 03-09).
        assertEquals(Arrays.asList(2, 3), match(TypedRangeConditions.create(2, from, to), ls));
        assertEquals(Arrays.asList(1, 3), match(TypedRangeConditions.create(3, from, to), ls));
        assertEquals(Arrays.asList(1, 2, 3, 6), match(AbsoluteRangeConditions.create(from, to), ls));
        // The same as the absolute range but without ledger 1, the only one at 100 percent.
        assertEquals(Arrays.asList(2, 3, 6), match(CurrentRangeConditions.create(from, to), ls));
        assertEquals(Arrays.asList(3), match(SelectedRangeConditions.create(from, to), ls));
        // Ledger 4 is kept though its finish, 2026-03-03 00:00, is earlier than 15:30 that day.
        assertEquals(Arrays.asList(1, 4, 6), match(SingleDateConditions.create(d("2026-03-03 15:30")), ls));
    }

    @Test
    public void presetsFollowTheFirstDayOfWeek() throws Exception {
        String sundayFirst = write(PROJECT);
        Ui.start();
        Ui.edt(() -> SPVFrame.loadProject(sundayFirst));
        Calendar c = PresetRange.dayStart(new Date());
        do {
            c.add(Calendar.DAY_OF_MONTH, 1);
        } while (c.get(Calendar.DAY_OF_WEEK) != SPVFrame.getProject().getFirstDayOfWeek());
        Date ws = c.getTime();
        List<Ledger> week = Arrays.asList(l(1, ws, day(ws, 10), 0), l(2, day(ws, -1), ws, 0),
                l(3, day(ws, 7), day(ws, 8), 0), l(4, day(ws, 6), day(ws, 6), 0));
        // Keeps the ledgers starting in [ws, ws+7): 1 and 4; 2 starts a day before and 3 starts on
        // ws+7.
        assertEquals(Arrays.asList(1, 4), match(FirstPresetConditions.create(), week));
        // Also keeps 2, which starts before the week but finishes on ws.
        assertEquals(Arrays.asList(1, 2, 4), match(FifthPresetConditions.create(), week));

        c = PresetRange.dayStart(new Date());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        Date next = c.getTime();
        c.add(Calendar.MONTH, 1);
        Date after = c.getTime();
        List<Ledger> month = Arrays.asList(l(1, day(next, -1), next, 0), l(2, next, after, 0),
                l(3, day(after, -1), after, 0), l(4, after, after, 0));
        // Keeps the ledgers starting in next month: 2 on its first day and 3 on its last; 1 starts
        // the day before it, 4 on the first of the month after.
        assertEquals(Arrays.asList(2, 3), match(ThirdPresetConditions.create(), month));
    }

    /** A part of a name, or a group with no resources, matches no ledger, not even one without resources. */
    @Test
    public void resourceAndGroupConditionsMatchNoPartOrEmptyName() throws Exception {
        ProjectData p = ProjectData.load(write(PROJECT));
        List<Ledger> ls = p.getLedgerBook().getLedgers();
        // Ali is only the start of the resource name Alice.
        assertEquals(Arrays.asList(), match(ResourceConditions.create("Ali"), ls));
        assertEquals(Arrays.asList(), match(PrefixedResourceConditions.create("None", p), ls));
    }

    @Test
    public void conditionText() throws Exception {
        ProjectData p = new ProjectData();
        LinkedList<FilterCondition> in = new LinkedList<FilterCondition>(Arrays.asList(
                new FilterCondition(Ledger.START, ConditionType.BETWEEN, d("2026-03-04 13:45"), d("2026-03-10"), true),
                new FilterCondition(Ledger.PERCENT, ConditionType.LESS_THAN, 100, null, false),
                new FilterCondition(Ledger.MILESTONE, ConditionType.EQUALS, true, null, true),
                new FilterCondition(Ledger.RESOURCES, ConditionType.CONTAINS_ANY, "Alice,Bob", null, true)));
        // Formats the four conditions as text and parses them back; field, type, both values and
        // include flag must survive in order, the 13:45 time included.
        LinkedList<FilterCondition> out = p.parseConditions(p.formatConditions(in));
        assertEquals(in.size(), out.size());
        for (int i = 0; i < in.size(); i++) {
            FilterCondition a = in.get(i), b = out.get(i);
            assertEquals(a.getField(), b.getField());
            assertEquals(a.getType(), b.getType());
            assertEquals(a.getValue1(), b.getValue1());
            assertEquals(a.getValue2(), b.getValue2());
            assertEquals(a.isInclude(), b.isInclude());
        }
        assertTrue(p.parseConditions("").isEmpty());
        assertTrue(p.parseConditions("Any date").isEmpty());
        FilterCondition notDone = out.get(1);
        // The parsed LESS_THAN 100 condition has include false, so it rejects a ledger at 50
        // percent and accepts one at 100.
        assertFalse(notDone.evaluate(l(1, null, null, 50)));
        assertTrue(notDone.evaluate(l(2, null, null, 100)));
    }

    @Test
    public void loadBuildsTheOutline() throws Exception {
        LedgerBook book = ProjectData.load(write(PROJECT)).getLedgerBook();
        // The third field of the ledger lines runs 1, 2, 3, 2; the ledgers expected as summaries,
        // 1 and 2, are each followed by a larger value.
        assertTrue(book.getLedger(1).isSummary());
        assertTrue(book.getLedger(2).isSummary());
        assertFalse(book.getLedger(3).isSummary());
        assertFalse(book.getLedger(4).isSummary());
        try {
            ProjectData.load(write("# comment", "", "ledger|1|1|Top|2026-03-02|2026-03-20|half|false|false||true"));
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("line 3"));
        }
    }

    @Test
    public void saveAsWritesTheProjectFile() throws Exception {
        ProjectData p = ProjectData.load(write(PROJECT));
        String out = write();
        p.saveAs(out);
        List<String> lines = new ArrayList<String>(Files.readAllLines(new File(out).toPath()));
        // Lines starting with # are dropped, so the saved file may carry comments, but the rest
        // must equal PROJECT, TABs and order included.
        lines.removeIf(s -> s.startsWith("#"));
        assertEquals(String.join("\n", PROJECT).replace('|', '\t'), String.join("\n", lines));
        try {
            // A directory path cannot be written as a file and must fail with SaveException.
            p.saveAs(new File(out).getParent());
            fail();
        } catch (SaveException e) {
            // expected: a directory cannot be written
        }
    }
}
