package com.brabeza;

import java.util.ArrayList;

/**
 * The settings of a view: the ids of its disabled columns, and whether they were loaded.
 */
public class ViewSettings {

    /**
     * Static, so one value is shared by all views.
     */
    private static String fontName;

    private final ArrayList<Integer> disabledIds;
    private final boolean loaded;

    public ViewSettings(ArrayList<Integer> disabledIds, boolean loaded) {
        // The list is stored as given, so the caller's later changes show through getDisabledIds.
        this.disabledIds = disabledIds;
        this.loaded = loaded;
    }

    public ArrayList<Integer> getDisabledIds() {
        return disabledIds;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static void setFontName(String name) {
        fontName = name;
    }

    public static String getFontName() {
        return fontName;
    }
}
