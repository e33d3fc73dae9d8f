/*
 * Checks AppUtils' path, scale and directory helpers, its view-settings switches, and that an
 * Entry's text is its five values joined in order.
 */
package com.brabeza.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.brabeza.ViewSettings;
import com.brabeza.spv.Entry;

/**
 * AppUtils' helpers that need no hidden text, and an entry's text.
 */
public class UtilitiesTest {

    @Test
    public void pathsAndScale() {
        String s = File.separator;
        // With true the trailing separator is kept, with false it is dropped; a bare file name has
        // no parent and gives an empty string.
        assertEquals(s + "a" + s + "b" + s, AppUtils.parentPath(s + "a" + s + "b" + s + "c.spv", true));
        assertEquals(s + "a" + s + "b", AppUtils.parentPath(s + "a" + s + "b" + s + "c.spv", false));
        assertEquals("", AppUtils.parentPath("c.spv", true));
        assertEquals(12f, AppUtils.scaleValue(12f), 0f);
        assertEquals(SPVFrame.getBaseDir(), AppUtils.getAppDir());
    }

    @Test
    public void viewSettingsDisableIdsAndMarkLoaded() {
        AppUtils utils = new AppUtils();
        // Settings listing id 3 disable only that id and mark settings loaded; applying null
        // enables it again and clears the loaded mark.
        utils.applySettings(new ViewSettings(new ArrayList<Integer>(Arrays.asList(3)), true));
        assertFalse(AppUtils.isAllowed(3));
        assertTrue(AppUtils.isAllowed(4));
        assertTrue(AppUtils.isLoaded());
        utils.applySettings(null);
        assertTrue(AppUtils.isAllowed(3));
        assertFalse(AppUtils.isLoaded());
    }

    @Test
    public void entryTextJoinsItsValues() {
        Entry e = new Entry();
        e.setFirst("a");
        e.setSecond("b");
        e.setThird("c");
        e.setFourth("d");
        e.setFifth("e");
        assertEquals("abcde", e.toString());
    }
}
