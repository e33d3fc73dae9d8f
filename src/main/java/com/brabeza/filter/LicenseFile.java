package com.brabeza.filter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * The licence file: lines key=, owner=, expires=yyyy-MM-dd and revoked=.
 */
final class LicenseFile {

    private LicenseFile() {
    }

    /** Whether a regular file is at path. */
    static boolean exists(String path) {
        // A null path gives false instead of an exception, and a folder is not a file.
        return path != null && new File(path).isFile();
    }

    /** The whole text of the file, UTF-8. */
    static String read(String path) throws IOException {
        // Files.readString decodes UTF-8 and throws an IOException on bytes that are not valid
        // UTF-8.
        return Files.readString(Path.of(path));
    }

    /** Whether data has a key that AppUtils.validateKey accepts for its owner. flag is not used. */
    static boolean isValid(String data, int flag) {
        String key = value(data, "key");
        String owner = value(data, "owner");
        // A missing key or an empty one is rejected before validateKey; a missing owner is checked
        // as "".
        return key != null && !key.isEmpty() && AppUtils.validateKey(key, owner == null ? "" : owner);
    }

    /** Whether the expires date is before today; an unparsable date counts as expired, none never expires. */
    static boolean isExpired(String data) {
        String expires = value(data, "expires");
        // No expires line means the licence never expires.
        if (expires == null) {
            return false;
        }
        try {
            // Strictly before today, in the system's default time zone: a licence expiring today
            // still counts.
            return LocalDate.parse(expires).isBefore(LocalDate.now());
        } catch (DateTimeParseException e) {
            // A malformed date counts as expired, not as valid.
            return true;
        }
    }

    /** Whether data says revoked=true. */
    static boolean isRevoked(String data) {
        // Only "true", in any case, counts; a missing line or other text is false.
        return Boolean.parseBoolean(value(data, "revoked"));
    }

    /** The trimmed value of the first line "name=value" in data, null when there is none. */
    private static String value(String data, String name) {
        if (data != null) {
            // \R matches any line break, so CRLF files split the same as LF.
            for (String line : data.split("\\R")) {
                int i = line.indexOf('=');
                // i > 0 skips lines that start with '='; with duplicate names the first line wins,
                // and the value may itself hold '='.
                if (i > 0 && line.substring(0, i).trim().equals(name)) {
                    return line.substring(i + 1).trim();
                }
            }
        }
        return null;
    }
}
