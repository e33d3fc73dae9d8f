package com.brabeza.filter;

/**
 * Keeps the view that the filters and the Refresh command work on.
 */
public class ViewRegistry {
    private static final ViewRegistry instance = new ViewRegistry();
    /**
     * Null until a view is set; SelectionManager.apply checks for null before using it.
     */
    private ActiveView currentView;

    public static ViewRegistry getInstance() {
        return instance;
    }

    public ActiveView getCurrentView() {
        return currentView;
    }

    public void setCurrentView(ActiveView view) {
        currentView = view;
    }
}
