package com.brabeza.filter;

import java.io.File;

/**
 * Account and product facts, and the file history.
 */
public class Config {

    private static final Config instance = new Config();
    private static final FileHistory fileHistory = new FileHistory();

    public static Config getInstance() {
        return instance;
    }

    /**
     * True when the account settings are not usable: the user name is unset or shorter than 6,
     * or the host is shorter than 3 (the options dialog's rule).
     */
    public boolean isIncomplete() {
        // isDefault is true both when no name is stored and when "" is stored; an empty host fails
        // the length test.
        return POGSettings.username().isDefault() || POGSettings.username().get().length() < 6
                || POGSettings.host().get().length() < 3;
    }

    /** The user name; never null. */
    public String getAccountId() {
        return POGSettings.username().get();
    }

    static String getVendor() {
        return "Brabeza";
    }

    static String getProductName() {
        return "SPV";
    }

    static FileHistory getFileHistory() {
        return fileHistory;
    }

    /**
     * The last project file opened or saved, kept with the settings.
     */
    public static class FileHistory {

        /**
         * Every FileHistory reads and writes the same "lastFile" setting, so the value outlasts a
         * restart.
         */
        private final POGSettings.Option<String> lastFile = new POGSettings.Option<>("lastFile", "");

        public String getLastFile() {
            return lastFile.get();
        }

        /** The folder of the last file, or "" when there is none. */
        public String getLastDirectory() {
            // A bare file name or "" has no parent folder, so getParent gives null here.
            String parent = new File(getLastFile()).getParent();
            return parent == null ? "" : parent;
        }

        public void setLastFile(String path) {
            lastFile.set(path);
        }
    }
}
