package com.brabeza.filter;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Opens a file with the desktop's default program.
 */
final class BrowserLauncher {

    private BrowserLauncher() {
    }

    /**
     * Opens path with java.awt.Desktop where it can, else with xdg-open (Linux), open (Mac) or the
     * url.dll file handler (Windows).
     */
    static void open(String path) throws IOException {
        // Desktop comes first; the commands below are used only when it cannot open files, e.g.
        // when headless.
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            Desktop.getDesktop().open(new File(path));
            return;
        }
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String[] command;
        if (os.startsWith("windows")) {
            // Passing the arguments as an array keeps spaces in path within one argument, with no
            // shell involved.
            command = new String[] {"rundll32", "url.dll,FileProtocolHandler", path};
        } else if (os.startsWith("mac")) {
            command = new String[] {"open", path};
        } else {
            command = new String[] {"xdg-open", path};
        }
        // Output is merged and discarded so the child cannot block on a full pipe; the process is
        // not waited for.
        new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    }
}
