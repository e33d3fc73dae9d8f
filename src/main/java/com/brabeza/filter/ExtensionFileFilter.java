package com.brabeza.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows folders and the files with one extension.
 */
abstract class ExtensionFileFilter extends FileFilter {

    private final String extension;
    private final String description;

    /** extension with its dot, e.g. ".spv". */
    ExtensionFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        // Folders are always shown so the user can move through them.
        return f.isDirectory() || hasExtension(f.getName());
    }

    /** Whether path ends with the extension, ignoring case. */
    boolean hasExtension(String path) {
        int n = extension.length();
        // A negative start offset makes regionMatches false, so "a" never matches ".spv"; "X.SPV"
        // does.
        return path.regionMatches(true, path.length() - n, extension, 0, n);
    }

    String getExtension() {
        return extension;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
