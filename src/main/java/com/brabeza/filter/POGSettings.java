package com.brabeza.filter;

import java.util.prefs.Preferences;

/**
 * The user's settings, kept with java.util.prefs under the user node of com.brabeza.filter.
 */
public class POGSettings {

    /**
     * A path relative to the user root, one node per user.
     */
    private static Preferences node = Preferences.userRoot().node("com/brabeza/filter");

    /**
     * Points every option at another node (used by tests).
     */
    public static void setNode(Preferences preferences) {
        // get and set read the static node on every call, so existing Option objects follow the
        // new node too.
        node = preferences;
    }

    /**
     * One setting: a key and a default value. The value is stored as the default's type
     * (String, Integer or Boolean).
     */
    public static class Option<T> {

        private final String key;
        private final T defaultValue;

        Option(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /** The stored value, or the default when none is stored. */
        @SuppressWarnings("unchecked")
        public T get() {
            Object value;
            // The default's type picks the reader; a default of another type, such as Long, fails
            // at the String cast.
            if (defaultValue instanceof Integer) {
                // A stored text that is not a valid int reads as the default instead of failing.
                value = node.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                value = node.getBoolean(key, (Boolean) defaultValue);
            } else {
                value = node.get(key, (String) defaultValue);
            }
            // Unchecked: T must match the default's type, or callers fail with ClassCastException.
            return (T) value;
        }

        /** Stores the value; null removes it. */
        public void set(T value) {
            if (value == null) {
                reset();
            } else if (value instanceof Integer) {
                node.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                node.putBoolean(key, (Boolean) value);
            } else {
                node.put(key, value.toString());
            }
        }

        /** Removes the stored value, so the default applies again. */
        public void reset() {
            node.remove(key);
        }

        /** True when no value is stored or the stored one equals the default. */
        public boolean isDefault() {
            // A stored value equal to the default counts as default, the same as nothing stored.
            return defaultValue.equals(get());
        }

        public T getDefault() {
            return defaultValue;
        }
    }

    /**
     * Each call builds a new Option; Options with the same key read and write the same stored
     * value.
     */
    public static Option<String> rangeMode() {
        return new Option<>("rangeMode", "");
    }

    public static Option<Integer> pageLimit() {
        return new Option<>("pageLimit", 1);
    }

    public static Option<Integer> countValue() {
        return new Option<>("countValue", 1);
    }

    public static Option<Integer> altCountValue() {
        return new Option<>("altCountValue", 1);
    }

    public static Option<String> themeName() {
        return new Option<>("themeName", "");
    }

    public static Option<Boolean> compactEnabled() {
        return new Option<>("compactEnabled", false);
    }

    public static Option<Boolean> autoSave() {
        return new Option<>("autoSave", true);
    }

    public static Option<String> colorChoice() {
        return new Option<>("colorChoice", "");
    }

    public static Option<Boolean> overrideBackground() {
        return new Option<>("overrideBackground", false);
    }

    public static Option<Boolean> showEnabled() {
        return new Option<>("showEnabled", false);
    }

    public static Option<Boolean> sessionEnabled() {
        return new Option<>("sessionEnabled", true);
    }

    /** The date pattern used to show and read entry dates. */
    public static Option<String> dateFormat() {
        // Two-digit year; DateRangeDialog parses with it, not leniently.
        return new Option<>("dateFormat", "dd/MM/yy");
    }

    public static Option<String> dateSeparator() {
        // Matches the separator in the default date pattern.
        return new Option<>("dateSeparator", "/");
    }

    /** The date order key. */
    public static Option<String> dateFormatKey() {
        // FormatMap puts DMY on the first radio.
        return new Option<>("dateFormatKey", "DMY");
    }

    public static Option<String> username() {
        return new Option<>("username", "");
    }

    public static Option<String> host() {
        return new Option<>("host", "");
    }

    public static Option<Integer> port() {
        return new Option<>("port", 8080);
    }

    public static Option<String> password() {
        return new Option<>("password", "");
    }
}
