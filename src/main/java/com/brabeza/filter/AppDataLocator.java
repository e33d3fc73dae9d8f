package com.brabeza.filter;

import java.io.File;
import java.util.Locale;

/**
 * Finds the per-user application data folder of a product.
 */
class AppDataLocator {

    private final String vendor;
    private final String product;

    AppDataLocator(String vendor, String product) {
        this.vendor = vendor;
        this.product = product;
    }

    /**
     * Windows: %APPDATA%\vendor\product; Mac: ~/Library/Application Support/vendor/product; else
     * ~/.vendor/product in lower case. The folder is created when missing.
     */
    String getDirectory() {
        // Without an os.name property the last branch, a dot folder under home, is used.
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String home = System.getProperty("user.home");
        File dir;
        if (os.startsWith("windows")) {
            String appData = System.getenv("APPDATA");
            // Falls back to the home folder when APPDATA is unset.
            dir = new File(new File(appData != null ? appData : home, vendor), product);
        } else if (os.startsWith("mac")) {
            dir = new File(new File(home, "Library/Application Support/" + vendor), product);
        } else {
            // A hidden dot folder in lower case, e.g. ~/.vendor/product.
            dir = new File(new File(home, "." + vendor.toLowerCase(Locale.ROOT)), product.toLowerCase(Locale.ROOT));
        }
        // mkdirs leaves an existing folder as it is; the path is returned either way.
        dir.mkdirs();
        return dir.getPath();
    }
}
