package com.brabeza.filter;

/**
 * The file chooser filter of SPV project files.
 */
class ProjectFileFilter extends ExtensionFileFilter {

    ProjectFileFilter() {
        // The extension is given with its leading dot, followed by the chooser's description.
        super(".spv", "SPV project files (*.spv)");
    }
}
