/*
 * Builds a table of SimpleDateFormat patterns keyed by DateFormatType ids. Each entry holds a main
 * and an alternative pattern, assembled from SEGMENTS pieces and the separator configured in
 * POGSettings. The static initializer fills FORMATS once at class load. refreshPatterns rereads
 * the separator and replaces only the entries whose patterns contain it, and formatAll calls it
 * before rendering samples. Callers pick a variant by passing a key string to
 * DateFormatEntry.getPattern, while detectFormatId goes the other way, matching the configured
 * format string against each entry's variants to recover its id.
 */
package com.brabeza.spv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import com.brabeza.DateFormatType;
import com.brabeza.DateOrder;
import com.brabeza.filter.BuildFlags;
import com.brabeza.filter.POGSettings;
import com.brabeza.filter.SPVFrame;

public class DateFormats {

    /**
     * Indexes 0 to 2 are the keys handed to getPattern and compared in orderOf, and indexes 3 to 9
     * are the pieces joined with SEPARATOR below. The array is decoded at class load and must stay
     * above every pattern field, since static fields initialize in textual order.
     */
    private static final String[] SEGMENTS = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                              fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                              fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                              fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                              fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};

    /**
     * Iteration order of this HashMap is not the order of the puts below, so the sample order in
     * formatAll and the first match in detectFormatId follow the hash order of the ids.
     */
    private static HashMap<Integer,DateFormatEntry> FORMATS = new HashMap<>();

    /**
     * Read once at class load; later changes to the setting reach the patterns only when
     * refreshPatterns runs.
     */
    private static String SEPARATOR = POGSettings.dateSeparator().get();

    public static final int DD_MM_YY_HH_MM_ID = DateFormatType.DD_MM_YY_HH_MM.getValue();

    /**
     * The ALT form swaps the first two pieces: with separator "/" the pattern is
     * SEGMENTS[6]/SEGMENTS[9]/SEGMENTS[8] and the ALT is SEGMENTS[9]/SEGMENTS[6]/SEGMENTS[8].
     * These fields are not final so that refreshPatterns can rebuild them.
     */
    public static String DD_MM_YY_HH_MM_PATTERN = SEGMENTS[6] + SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[8];

    public static String DD_MM_YY_HH_MM_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[8];

    public static final int DD_MM_YY_ID = DateFormatType.DD_MM_YY.getValue();

    public static String DD_MM_YY_PATTERN = SEGMENTS[6] + SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[5];

    public static String DD_MM_YY_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[5];

    public static final int DD_MMMMM_YYYY_HH_MM_ID = DateFormatType.DD_MMMMM_YYYY_HH_MM.getValue();

    /**
     * Patterns built without SEPARATOR stay fixed; refreshPatterns never rebuilds this one or the
     * other fields computed the same way.
     */
    public static String DD_MMMMM_YYYY_HH_MM_PATTERN = fromXorChars(toXorChars(""));

    public static String DD_MMMMM_YYYY_HH_MM_ALT = fromXorChars(toXorChars(""));

    public static final int DD_MMMMM_YYYY_ID = DateFormatType.DD_MMMMM_YYYY.getValue();

    public static String DD_MMMMM_YYYY_PATTERN = fromXorChars(toXorChars(""));

    public static String DD_MMMMM_YYYY_ALT = fromXorChars(toXorChars(""));

    public static final int DD_MMM_HH_MM_ID = DateFormatType.DD_MMM_HH_MM.getValue();

    public static String DD_MMM_HH_MM_PATTERN = fromXorChars(toXorChars(""));

    public static String DD_MMM_HH_MM_ALT = fromXorChars(toXorChars(""));

    public static final int DD_MMM_YY_ID = DateFormatType.DD_MMM_YY.getValue();

    public static String DD_MMM_YY_PATTERN = fromXorChars(toXorChars(""));

    public static String DD_MMM_YY_ALT = fromXorChars(toXorChars(""));

    public static final int DD_MMMMM_ID = DateFormatType.DD_MMMMM.getValue();

    public static String DD_MMMMM_PATTERN = fromXorChars(toXorChars(""));

    public static String DD_MMMMM_ALT = fromXorChars(toXorChars(""));

    public static final int DD_MMM_ID = DateFormatType.DD_MMM.getValue();

    public static String DD_MMM_PATTERN = fromXorChars(toXorChars(""));

    public static String DD_MMM_ALT = fromXorChars(toXorChars(""));

    public static final int EEE_DD_MM_YY_HH_MM_ID = DateFormatType.EEE_DD_MM_YY_HH_MM.getValue();

    public static String EEE_DD_MM_YY_HH_MM_PATTERN = SEGMENTS[3]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[8];

    /**
     * The weekday forms change the leading pieces between variants: SEGMENTS[3] with SEGMENTS[9]
     * in the pattern, against SEGMENTS[4] with SEGMENTS[6] in the ALT.
     */
    public static String EEE_DD_MM_YY_HH_MM_ALT = SEGMENTS[4]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[8];

    public static final int EEE_DD_MM_YY_ID = DateFormatType.EEE_DD_MM_YY.getValue();

    public static String EEE_DD_MM_YY_PATTERN = SEGMENTS[3]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[5];

    public static String EEE_DD_MM_YY_ALT = SEGMENTS[4]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[5];

    public static final int EEE_DD_MMM_YY_ID = DateFormatType.EEE_DD_MMM_YY.getValue();

    public static String EEE_DD_MMM_YY_PATTERN = fromXorChars(toXorChars(""));

    public static String EEE_DD_MMM_YY_ALT = fromXorChars(toXorChars(""));

    public static final int EEE_HH_MM_ID = DateFormatType.EEE_HH_MM.getValue();

    public static String EEE_HH_MM_PATTERN = fromXorChars(toXorChars(""));

    public static final int DD_MM_ID = DateFormatType.DD_MM.getValue();

    public static String DD_MM_PATTERN = SEGMENTS[6]+ SEPARATOR + SEGMENTS[9];

    public static String DD_MM_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6];

    public static final int DD_ID = DateFormatType.DD.getValue();

    public static String DD_PATTERN = SEGMENTS[6];

    public static final int HH_MM_ID = DateFormatType.HH_MM.getValue();

    public static String HH_MM_PATTERN = fromXorChars(toXorChars(""));

    public static final int EEE_DD_MMM_ID = DateFormatType.EEE_DD_MMM.getValue();

    public static String EEE_DD_MMM_PATTERN = fromXorChars(toXorChars(""));

    public  static String EEE_DD_MMM_ALT = fromXorChars(toXorChars(""));

    public static final int EEE_DD_MM_ID = DateFormatType.EEE_DD_MM.getValue();

    public static String EEE_DD_MM_PATTERN = SEGMENTS[3]+ SEPARATOR + SEGMENTS[9];

    public static String EEE_DD_MM_ALT = SEGMENTS[4]+ SEPARATOR + SEGMENTS[6];

    public static final int EEE_DD_ID = DateFormatType.EEE_DD.getValue();

    public static String EEE_DD_PATTERN = SEGMENTS[3];

    public static final int DD_MM_YYYY_ID = DateFormatType.DD_MM_YYYY.getValue();

    public static String DD_MM_YYYY_PATTERN = SEGMENTS[6]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[7];

    public static String DD_MM_YYYY_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[7];

    public static final int YYYY_MM_DD_ID = DateFormatType.YYYY_MM_DD.getValue();

    public static String YYYY_MM_DD_PATTERN = SEGMENTS[7]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[6];

    /**
     * Used by patternOf; the fallback in patternFor reads DD_MM_YY_PATTERN directly instead.
     */
    private static final int DEFAULT_ID = DD_MM_YY_ID;

    static {
        // Runs after every field initializer above, so each entry captures the separator read at
        // class load. Each id gets one entry; if two DateFormatType values shared a number, the
        // later put would replace the earlier one.
        FORMATS.put(DD_MM_YY_HH_MM_ID, new DateFormatEntry(DD_MM_YY_HH_MM_PATTERN, DD_MM_YY_HH_MM_ALT, DD_MM_YY_HH_MM_ID));
        FORMATS.put(DD_MM_YY_ID, new DateFormatEntry(DD_MM_YY_PATTERN, DD_MM_YY_ALT, DD_MM_YY_ID));
        FORMATS.put(DD_MMMMM_YYYY_HH_MM_ID, new DateFormatEntry(DD_MMMMM_YYYY_HH_MM_PATTERN, DD_MMMMM_YYYY_HH_MM_ALT, DD_MMMMM_YYYY_HH_MM_ID));
        FORMATS.put(DD_MMMMM_YYYY_ID, new DateFormatEntry(DD_MMMMM_YYYY_PATTERN, DD_MMMMM_YYYY_ALT, DD_MMMMM_YYYY_ID));
        FORMATS.put(DD_MMM_HH_MM_ID, new DateFormatEntry(DD_MMM_HH_MM_PATTERN, DD_MMM_HH_MM_ALT, DD_MMM_HH_MM_ID));
        FORMATS.put(DD_MMM_YY_ID, new DateFormatEntry(DD_MMM_YY_PATTERN, DD_MMM_YY_ALT, DD_MMM_YY_ID));
        FORMATS.put(DD_MMMMM_ID, new DateFormatEntry(DD_MMMMM_PATTERN, DD_MMMMM_ALT, DD_MMMMM_ID));
        FORMATS.put(DD_MMM_ID, new DateFormatEntry(DD_MMM_PATTERN, DD_MMM_ALT, DD_MMM_ID));
        FORMATS.put(EEE_DD_MM_YY_HH_MM_ID, new DateFormatEntry(EEE_DD_MM_YY_HH_MM_PATTERN, EEE_DD_MM_YY_HH_MM_ALT, EEE_DD_MM_YY_HH_MM_ID));
        FORMATS.put(EEE_DD_MM_YY_ID, new DateFormatEntry(EEE_DD_MM_YY_PATTERN, EEE_DD_MM_YY_ALT, EEE_DD_MM_YY_ID));
        FORMATS.put(EEE_DD_MMM_YY_ID, new DateFormatEntry(EEE_DD_MMM_YY_PATTERN, EEE_DD_MMM_YY_ALT, EEE_DD_MMM_YY_ID));
        // Formats with a single variant pass the same string twice, so every key given to
        // getPattern returns it.
        FORMATS.put(EEE_HH_MM_ID, new DateFormatEntry(EEE_HH_MM_PATTERN, EEE_HH_MM_PATTERN, EEE_HH_MM_ID));
        FORMATS.put(DD_MM_ID, new DateFormatEntry(DD_MM_PATTERN, DD_MM_ALT, DD_MM_ID));
        FORMATS.put(DD_ID, new DateFormatEntry(DD_PATTERN, DD_PATTERN, DD_ID));
        FORMATS.put(HH_MM_ID, new DateFormatEntry(HH_MM_PATTERN, HH_MM_PATTERN, HH_MM_ID));
        FORMATS.put(EEE_DD_MMM_ID, new DateFormatEntry(EEE_DD_MMM_PATTERN, EEE_DD_MMM_ALT, EEE_DD_MMM_ID));
        FORMATS.put(EEE_DD_MM_ID, new DateFormatEntry(EEE_DD_MM_PATTERN, EEE_DD_MM_ALT, EEE_DD_MM_ID));
        FORMATS.put(EEE_DD_ID, new DateFormatEntry(EEE_DD_PATTERN, EEE_DD_PATTERN,  EEE_DD_ID));
        FORMATS.put(DD_MM_YYYY_ID, new DateFormatEntry(DD_MM_YYYY_PATTERN, DD_MM_YYYY_ALT, DD_MM_YYYY_ID));
        FORMATS.put(YYYY_MM_DD_ID, new DateFormatEntry(YYYY_MM_DD_PATTERN, YYYY_MM_DD_PATTERN, YYYY_MM_DD_ID));
    }

    /**
     * Rebuilds every separator-dependent pattern from the current setting and replaces its map
     * entry with a new DateFormatEntry under the same id, so the map keeps its size. Example: if
     * the separator changes from "/" to "-", DD_MM_PATTERN becomes SEGMENTS[6]-SEGMENTS[9] and its
     * entry is swapped, while entries without a separator keep their existing objects.
     */
    static void refreshPatterns() {

        final boolean valueSet = BuildFlags.enabled;

        // Must come first, because each assignment below concatenates SEPARATOR.
        SEPARATOR = POGSettings.dateSeparator().get();

        DD_MM_YY_HH_MM_PATTERN = SEGMENTS[6] + SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[8];

        DD_MM_YY_HH_MM_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[8];

        // Each put follows both field assignments, so the new entry is built from the updated
        // strings rather than the previous ones.
        FORMATS.put(DD_MM_YY_HH_MM_ID, new DateFormatEntry(DD_MM_YY_HH_MM_PATTERN, DD_MM_YY_HH_MM_ALT, DD_MM_YY_HH_MM_ID));

        DD_MM_YY_PATTERN = SEGMENTS[6] + SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[5];

        DD_MM_YY_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[5];

        FORMATS.put(DD_MM_YY_ID, new DateFormatEntry(DD_MM_YY_PATTERN, DD_MM_YY_ALT, DD_MM_YY_ID));

        EEE_DD_MM_YY_HH_MM_PATTERN = SEGMENTS[3]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[8];

        EEE_DD_MM_YY_HH_MM_ALT = SEGMENTS[4]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[8];

        FORMATS.put(EEE_DD_MM_YY_HH_MM_ID, new DateFormatEntry(EEE_DD_MM_YY_HH_MM_PATTERN, EEE_DD_MM_YY_HH_MM_ALT, EEE_DD_MM_YY_HH_MM_ID));

        EEE_DD_MM_YY_PATTERN = SEGMENTS[3]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[5];

        EEE_DD_MM_YY_ALT = SEGMENTS[4]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[5];

        FORMATS.put(EEE_DD_MM_YY_ID, new DateFormatEntry(EEE_DD_MM_YY_PATTERN, EEE_DD_MM_YY_ALT, EEE_DD_MM_YY_ID));

        DD_MM_PATTERN = SEGMENTS[6]+ SEPARATOR + SEGMENTS[9];

        DD_MM_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6];

        FORMATS.put(DD_MM_ID, new DateFormatEntry(DD_MM_PATTERN, DD_MM_ALT, DD_MM_ID));

        EEE_DD_MM_PATTERN = SEGMENTS[3]+ SEPARATOR + SEGMENTS[9];

        EEE_DD_MM_ALT = SEGMENTS[4]+ SEPARATOR + SEGMENTS[6];

        FORMATS.put(EEE_DD_MM_ID, new DateFormatEntry(EEE_DD_MM_PATTERN, EEE_DD_MM_ALT, EEE_DD_MM_ID));

        DD_MM_YYYY_PATTERN = SEGMENTS[6]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[7];

        DD_MM_YYYY_ALT = SEGMENTS[9]+ SEPARATOR + SEGMENTS[6]+ SEPARATOR + SEGMENTS[7];

        FORMATS.put(DD_MM_YYYY_ID, new DateFormatEntry(DD_MM_YYYY_PATTERN, DD_MM_YYYY_ALT, DD_MM_YYYY_ID));

        YYYY_MM_DD_PATTERN = SEGMENTS[7]+ SEPARATOR + SEGMENTS[9]+ SEPARATOR + SEGMENTS[6];

        FORMATS.put(YYYY_MM_DD_ID, new DateFormatEntry(YYYY_MM_DD_PATTERN, YYYY_MM_DD_PATTERN, YYYY_MM_DD_ID));

        if (SPVFrame.toggleFlag) {
            BuildFlags.enabled = !valueSet;
        }

    }

    /**
     * An id with no entry, such as -1 returned by detectFormatId when nothing matched, yields
     * DD_MM_YY_PATTERN and ignores dateFormat.
     */
    public static String patternFor(int id, String dateFormat) {
        DateFormatEntry entry = FORMATS.get(id);
        return null != entry ? entry.getPattern(dateFormat) : DD_MM_YY_PATTERN;
    }

    /**
     * Refreshes first so that each sample uses the current separator, then renders the date once
     * per map entry with the same dateFormat key. The vector follows the map's hash order, not the
     * declaration order.
     */
    public static Vector<String> formatAll(Date date, String dateFormat) {

        refreshPatterns();

        Vector<String> sampleVector = new Vector<>();

        for (DateFormatEntry entry : FORMATS.values()) {
            if (BuildFlags.enabled) {
                break;
            }
            String sample = format(date, entry, dateFormat);
            sampleVector.add(sample);
        }

        return sampleVector;
    }

    private static String format(Date date, DateFormatEntry entry, String dateFormat) {
        // A new SimpleDateFormat is built per call, since instances hold mutable state and are not
        // thread-safe. A malformed pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(entry.getPattern(dateFormat));
        return sdf.format(date);
    }

    /**
     * Compares the configured format string against each entry's variants under the keys
     * SEGMENTS[0], SEGMENTS[2] and SEGMENTS[1]. It returns the id of the first entry in map order
     * that matches any of them, or -1 when none does. It does not call refreshPatterns, so it
     * matches against the separator from the last refresh or from class load. Example: a setting
     * saved while the separator was "/" finds no match once the map has been rebuilt with "-".
     */
    public static int detectFormatId() {

        final String newFormat = POGSettings.dateFormat().get();

        int formatId = -1;

        for (DateFormatEntry entry : FORMATS.values()) {

            String pattern = entry.getPattern(SEGMENTS[0]);

            boolean found = newFormat.equals(pattern);

            if (BuildFlags.enabled) {
                formatId = found ? 1 : 0;
                break;
            }

            // Every branch here yields the same entry id, so splitting the keys changes only how
            // many getPattern calls run, not the result.
            if (found || newFormat.equals(entry.getPattern(SEGMENTS[2]))) {
                formatId = entry.getId();
                break;
            } else if (newFormat.equals(entry.getPattern(SEGMENTS[1]))) {
                formatId = entry.getId();
                break;
            }

            if (BuildFlags.enabled) {
                break;
            }
        }

        return formatId;
    }

    /**
     * FORMATS.get cannot miss here, because both the static initializer and refreshPatterns put an
     * entry under DEFAULT_ID.
     */
    public static String patternOf(String dateFormat) {
        return FORMATS.get(DEFAULT_ID).getPattern(dateFormat);
    }

    /**
     * Uses the configured string as the pattern itself without consulting FORMATS, so an invalid
     * setting makes the SimpleDateFormat constructor throw.
     */
    public static String formatWithConfigPattern(Date date) {
        final String userDatePattern = POGSettings.dateFormat().get();
        final SimpleDateFormat sdf = new SimpleDateFormat(userDatePattern);
        return sdf.format(date);
    }

    /**
     * Returns a fresh instance on each call, so callers may change or keep it without affecting
     * others.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat(POGSettings.dateFormat().get());
    }

    /**
     * The dateFormatKey setting picks which variant of the short entry to use. Like formatMedium
     * and shortFormatter, this skips refreshPatterns and reflects the separator as of the last
     * refresh.
     */
    public static String formatShort(Date date) {
        String dateOrder = POGSettings.dateFormatKey().get();
        SimpleDateFormat formatter = new SimpleDateFormat(patternFor(DD_MM_YY_ID, dateOrder));
        return formatter.format(date);
    }

    /**
     * Same lookup as formatShort, but against the day-month entry.
     */
    public static String formatMedium(Date date) {
        String dateOrder = POGSettings.dateFormatKey().get();
        return new SimpleDateFormat(patternFor(DD_MM_ID, dateOrder)).format(date);
    }

    public static SimpleDateFormat shortFormatter() {
        String dateOrder = POGSettings.dateFormatKey().get();
        return new SimpleDateFormat(patternFor(DD_MM_YY_ID, dateOrder));
    }

    public static String formatWithShortFormatter(Date date) {
        return shortFormatter().format(date);
    }

    /**
     * Anything other than SEGMENTS[2] or SEGMENTS[1], including SEGMENTS[0] or an unknown string,
     * maps to YMD. A null pattern throws NullPointerException at the first equals.
     */
    public static DateOrder orderOf(String pattern) {
        DateOrder dateOrder;
        if (pattern.equals(SEGMENTS[2])) {
            dateOrder = DateOrder.DMY;
        } else if (pattern.equals(SEGMENTS[1])) {
            dateOrder = DateOrder.MDY;
        } else {
            dateOrder = DateOrder.YMD;
        }
        return dateOrder;
    }

    // Single-character inputs get their only character flipped before decoding.
    private static char[] toXorChars(final String input) {
        final char[] inputChars = input.toCharArray();
        if (inputChars.length == 1) {
            inputChars[0] ^= '.';
        }
        return inputChars;
    }

    /**
     * XORs each character in place with a key that repeats every five positions, so positions 0, 5
     * and 10 share a key, and applying it twice restores the input. The passed array is
     * overwritten, and interning makes equal results the same String instance.
     */
    private static String fromXorChars(char[] encodedChars) {
        for (int i = 0; i < encodedChars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 113;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 46;
                    break;
            }
            encodedChars[i] ^= key;
        }
        return new String(encodedChars).intern();
    }
}
