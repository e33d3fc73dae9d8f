/*
 * Swing action that opens a document through BrowserLauncher, trying the stored path first and
 * then the stored file name inside the current document's parent directory; if neither exists, it
 * returns silently.
 */
package com.brabeza.filter;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;

final class OpenDocumentAction extends AbstractAction {

    final String path;
    final String fileName;

    OpenDocumentAction(String s, String filePath, String fileName) {
        super(s);
        this.path = filePath;
        this.fileName = fileName;
    }

    public void actionPerformed(ActionEvent actionevent) {
       try {
           File file = new File(path);
           if (!file.exists()) {
               String dir = AppUtils.parentPath(SPVFrame.getDocumentPath(), true);
               file = new File(dir+fileName);
               if (!file.exists()) {
                   return;
               }
           }
           BrowserLauncher.open(file.getAbsolutePath());
       } catch (IOException e) {
           // An IOException from the calls above is logged as an error instead of being rethrown.
           ErrorLogger.report(ErrorLogger.ERROR, e.getMessage());
       }
    }
}
