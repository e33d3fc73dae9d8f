package com.brabeza;

/**
 * Thrown when a project cannot be saved.
 */
public class SaveException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * ProjectData.saveAs passes the IOException that stopped the write as the cause.
     */
    public SaveException(String message, Throwable cause) {
        super(message, cause);
    }
}
