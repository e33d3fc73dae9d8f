/*
 * Builds a Swing toolbar with five filter combo boxes (status, type, date, level and resource) and
 * turns their selections into condition lists. Each list is formatted by the current project into
 * a string and stored in filterValues under its FilterColumn ordinal. updateFilter wraps those
 * strings in a new FilterState, records it in history and notifies the FilterHandler. setFilter
 * runs the other way and restores combo selections from a saved FilterState; the updatingFilter
 * flag keeps updateFilter from rebuilding state meanwhile. onResults and onItems refill the level
 * and resource combos, and the static package accessors at the end let other classes in this
 * package reach the toolbar's private members.
 */
package com.brabeza.filter;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import com.brabeza.FilterCondition;

/**
 * Acts as a FilterListener and ResultListener, and registers itself with the shared
 * ListenerRegistry in init so that onResults and onItems get called.
 */
public class DateFilterToolBar extends JToolBar implements FilterListener, ResultListener {

    /**
     * Holds one formatted string per filter column, read and written by FilterColumn ordinal;
     * resetFilterValues fills it in the order status, type, date, level, resource.
     */
    private ArrayList<String> filterValues = null;    
    private JComboBox statusCombo;
    private JComboBox typeCombo;
    private JComboBox dateCombo;
    private JComboBox levelCombo;
    private JComboBox resourceCombo;

    /**
     * Handler that updateFilter notifies through filterChanged(false, this), and only inside its
     * history branch.
     */
    private FilterHandler listener = null;
    /**
     * Within this class it is only cleared, by resetCombos.
     */
    PendingFilter pendingFilter = null;
    /**
     * Date combo index of the last applied choice; applyDateRange restores it when the
     * custom-range dialog is not confirmed.
     */
    private int lastDateIndex = 0;
    /**
     * Returned by the isVisible override. When false, init adds ten extra date options to the date
     * combo.
     */
    private boolean visible = false;
    DateRangeHelper dateRangeHelper;
    /**
     * Fallback condition list holding one IS_ANY_VALUE condition; updateFilter uses it when given
     * null conditions, and refreshFilterValues formats it for every column.
     */
    LinkedList<FilterCondition> selectedItems = null;
    /**
     * Filter currently shown; setFilter replaces it with the caller's object, and updateFilter
     * rebuilds it from filterValues.
     */
    FilterState currentFilter = null;
    /**
     * True only while setFilter applies a saved filter; updateFilter then still writes
     * filterValues but skips rebuilding currentFilter, adding history and notifying.
     */
    private boolean updatingFilter = false;

    /**
     * Kept so bindLevelAction can remove the previous action before adding a new one, leaving at
     * most one action from that method on the combo.
     */
    private Action levelAction = null;
    private Action resourceAction = null;

    /**
     * Null when built with the boolean constructor, in which case onResults leaves the level combo
     * unchanged.
     */
    private FilterOwner owner = null;
    /**
     * Set while onResults or onItems refill combos, and exposed to other classes through
     * isSuppressed.
     */
    private boolean suppressEvents = false;

    /**
     * Message keys used as follows: 0 is the resource-group prefix, 1 is the description marker
     * checked by setFilter, 2 is the toolbar label, 3 is the resource-load error and 4 is the
     * checkLicense log message.
     */
    private static final String[] labels = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

    /**
     * The flag becomes the value of isVisible and decides whether the extended date options are
     * added; no owner is set.
     */
    public DateFilterToolBar(String name, FilterHandler listener, boolean flag) {
        super(name);
        visible = flag;
        init(listener);
    }

    /**
     * Always visible with the short date list; the owner supplies the level count for onResults.
     */
    public DateFilterToolBar(String name, FilterHandler listener, FilterOwner filterowner) {
        super(name);
        visible = true;
        owner = filterowner;
        init(listener);
    }

    /**
     * Formats the conditions with the project, stores the result in the column's slot and, unless
     * a saved filter is being applied, rebuilds currentFilter from the shared filterValues list
     * keeping its name.
     */
    private void updateFilter(FilterColumn column, LinkedList<FilterCondition> conditions) {
        // Null means "no restriction", so the IS_ANY_VALUE list is formatted instead; default and
        // unmatched date choices rely on this.
        if (null == conditions) {
            conditions = selectedItems;
        }
        String s = SPVFrame.getProject().formatConditions(conditions);
        filterValues.set(column.ordinal(), s);

        if (!updatingFilter) {
            currentFilter = new FilterState(currentFilter.getName(), filterValues);
            // History and listener notification happen only when history is enabled and no replay
            // is running, so otherwise the filter state changes without a filterChanged call.
            if (SPVFrame.isHistoryEnabled()) {
                if (!HistoryState.isReplaying()) {
                    // The history entry gets its own FilterState built from the same name and
                    // values, tagged with the current view's id.
                    SPVFrame.addHistory(new FilterHistoryEntry(ViewRegistry.getInstance().getCurrentView().getViewId(), new FilterState(currentFilter
                            .getName(), filterValues)));
                    listener.filterChanged(false, this);
                }
            }
        }
    }

    /**
     * The order matters: filterValues must hold its five entries before currentFilter is made, and
     * listeners are attached only after every combo exists, so the initial selections set while
     * building the combos don't trigger them.
     */
    public void init(FilterHandler handler) {
     
        ListenerRegistry.getInstance().addListener(this);
        listener = handler;
        setFloatable(false);
        add(new JLabel(Messages.getString(labels[2])));
        addSeparator();
        dateRangeHelper = new DateRangeHelper(this);
        // The argument is only an initial capacity; the list is empty until resetFilterValues adds
        // the entries, and set() on an empty list would throw IndexOutOfBoundsException.
        filterValues = new ArrayList<String>(FilterColumn.values().length);
        resetFilterValues();
        currentFilter = new FilterState("", filterValues);
        Vector<String> statusItems = new Vector<String>();
        statusItems.addElement(defaultStatus);
        statusItems.addElement(statusOption1);
        statusItems.addElement(statusOption2);
        statusItems.addElement(statusOption3);
        statusItems.addElement(statusOption4);
        statusItems.addElement(statusOption5);
        statusItems.addElement(statusOption6);
        statusItems.addElement(statusOption7);
        statusCombo = new JComboBox(statusItems);
        // JToolBar lays components out with BoxLayout, which stretches a component up to its
        // maximum size; capping at the preferred size keeps the combo from widening.
        statusCombo.setMaximumSize(statusCombo.getPreferredSize());
        add(statusCombo);
        addSeparator();
        Vector<String> typeItems = new Vector<String>();
        typeItems.addElement(defaultType);
        typeItems.addElement(typeOption1);
        typeItems.addElement(typeOption2);
        typeItems.addElement(typeOption3);
        typeItems.addElement(typeOption4);
        typeCombo = new JComboBox(typeItems);
        typeCombo.setMaximumSize(typeCombo.getPreferredSize());
        add(typeCombo);
        addSeparator();
        // Thirteen date options are always present. The ten options added below appear only when
        // visible is false, and applyDateRange can still match them when they are passed in as the
        // option string.
        Vector<String> dateItems = new Vector<String>();
        dateItems.addElement(defaultDate);
        dateItems.addElement(dayRangeOption);
        dateItems.addElement(customRangeOption);
        dateItems.addElement(weekOption2);
        dateItems.addElement(weekOption3);
        dateItems.addElement(monthOption2);
        dateItems.addElement(monthOption3);
        dateItems.addElement(specificDateOption);
        dateItems.addElement(presetOption1);
        dateItems.addElement(presetOption2);
        dateItems.addElement(presetOption3);
        dateItems.addElement(presetOption4);
        dateItems.addElement(presetOption5);
        if (!visible) {
            dateItems.addElement(dayOption2);
            dateItems.addElement(dayOption3);
            dateItems.addElement(quarterOption2);
            dateItems.addElement(quarterOption3);
            dateItems.addElement(yearOption2);
            dateItems.addElement(yearOption3);
            dateItems.addElement(weekRangeOption);
            dateItems.addElement(monthRangeOption);
            dateItems.addElement(quarterRangeOption);
            dateItems.addElement(yearRangeOption);
        }
        dateCombo = new JComboBox(dateItems);
        dateCombo.setMaximumSize(dateCombo.getPreferredSize());
        add(dateCombo);
        addSeparator();
        selectedItems = new LinkedList<FilterCondition>();
        // One IS_ANY_VALUE condition as the default that null condition lists fall back to.
        selectedItems.add(new FilterCondition(0, com.brabeza.ConditionType.IS_ANY_VALUE, null, null, true));
        Vector<String> levelItems = new Vector<String>();
        levelItems.addElement(defaultLevel);
        levelItems.addElement(levelOption);
        levelCombo = new JComboBox(levelItems);
        // The maximum width and height are copied from the preferred size, so this combo also
        // cannot stretch in the toolbar.
        levelCombo.setMaximumSize(new Dimension(levelCombo.getPreferredSize().width, levelCombo.getPreferredSize().height));
        add(levelCombo);
        addSeparator();
        Vector<String> resourceItems = new Vector<String>();
        resourceItems.addElement(defaultResource);
        resourceCombo = new JComboBox(resourceItems);
        // The width is capped at 200 pixels rather than the preferred size, because fillResources
        // later replaces the single default entry with resource and group names.
        resourceCombo.setMaximumSize(new Dimension(200, resourceCombo.getPreferredSize().height));
        add(resourceCombo);
        addSeparator();
        // Each listener gets its combo's default text along with the toolbar.
        statusCombo.addActionListener(new StatusComboListener(this, defaultStatus));
        typeCombo.addActionListener(new TypeComboListener(this, defaultType));
        dateCombo.addActionListener(new DateComboListener(this, defaultDate));
        // Level and resource use Action objects bound through helpers that first remove any
        // previously bound instance.
        bindLevelAction();
        bindResourceAction();
        

        if (debugFlag) {
            SPVFrame.stateToggle = !SPVFrame.stateToggle;
        }        
    }

    /**
     * Replaces any previously bound level action with a fresh LevelComboAction, so calling this
     * again does not stack listeners.
     */
    private void bindLevelAction() {
        if (levelAction != null) {
            levelCombo.removeActionListener(levelAction);
        }
        levelAction = new LevelComboAction(this);
        levelCombo.addActionListener(levelAction);
    }

    /**
     * Same replace-then-add pattern as bindLevelAction, applied to the resource combo.
     */
    private void bindResourceAction() {
        if (resourceAction != null) {
            resourceCombo.removeActionListener(resourceAction);
        }
        resourceAction = new ResourceComboAction(this);
        resourceCombo.addActionListener(resourceAction);
    }

    /**
     * Logs message 4 at INFO level when AppUtils reports loaded, and returns that same loaded
     * state.
     */
    private boolean checkLicense() {
        if (AppUtils.isLoaded()) {
            ErrorLogger.log(ErrorLogger.INFO, labels[4]);
        }
        return AppUtils.isLoaded();
    }

    /**
     * Derives day, week, month, quarter and year boundaries around a reference time, then picks
     * the condition list matching the selected date option. An empty option reads the combo's
     * selection; a null calendar means "now" and clears dateGiven, which decides between absolute
     * and current range conditions.
     */
    public void applyDateRange(String option, GregorianCalendar calendar) {
        boolean dateGiven = true;
        
        String selected;
        if (option.equals("")) {
            selected = (String) dateCombo.getSelectedItem();
            if (debugFlag) {
                selected = option;
            }
        }
        else {
            selected = option;
        }

        LinkedList<FilterCondition> conditions = null;
        // Each boundary below is cloned from this reference, so the boundary calendars never
        // change one another.
        GregorianCalendar reference = new GregorianCalendar();
        if (null == calendar) {
            reference.setTimeInMillis(System.currentTimeMillis());
            dateGiven = false;
            if (debugFlag) {
                reference.setTimeInMillis(calendar.getTimeInMillis());
                dateGiven = true;
            }
        } else {
            reference.setTimeInMillis(calendar.getTimeInMillis());
            dateGiven = true;
        }
        GregorianCalendar dayStart = (GregorianCalendar) reference
            .clone();
        CalendarUtils.truncate(dayStart, false);
        GregorianCalendar dayEnd = (GregorianCalendar) dayStart
            .clone();
        CalendarUtils.truncate(dayEnd, false);
        // Adding one day and subtracting one second makes the end inclusive: with dayStart at
        // midnight, dayEnd is 23:59:59 the same day.
        dayEnd.add(Calendar.DAY_OF_YEAR, 1);
        dayEnd.add(Calendar.SECOND, -1);
        reference
            .setFirstDayOfWeek(SPVFrame.getProject().getFirstDayOfWeek());
        // Days since the project's first weekday. Adding 7 keeps the operand non-negative; for
        // example, Sunday (1) with Monday (2) as first day gives (1-2+7)%7 = 6, so the week starts
        // six days earlier.
        int daysIntoWeek = (reference.get(Calendar.DAY_OF_WEEK)
            - reference.getFirstDayOfWeek() + 7) % 7;
        GregorianCalendar weekStart = (GregorianCalendar) reference
            .clone();
        // Example: Thursday (5) with Monday first gives (5-2+7)%7 = 3, so weekStart moves back
        // three days to Monday and weekEnd lands on Sunday one second before the next week begins.
        weekStart.add(Calendar.DATE, -daysIntoWeek);
        CalendarUtils.truncate(weekStart, false);
        GregorianCalendar weekEnd = (GregorianCalendar) weekStart
            .clone();
        weekEnd.add(Calendar.DATE, 7);
        weekEnd.add(Calendar.SECOND, -1);
        GregorianCalendar monthStart = (GregorianCalendar) reference
            .clone();
        CalendarUtils.truncate(monthStart, true);
        GregorianCalendar monthEnd = (GregorianCalendar) monthStart
            .clone();
        monthEnd.add(Calendar.MONTH, 1);
        monthEnd.add(Calendar.SECOND, -1);
        int quarter = CalendarUtils.getQuarter(reference.get(Calendar.MONTH));
        GregorianCalendar quarterStart = (GregorianCalendar) reference
            .clone();
        // Calendar months are zero-based, so quarter number q maps to month 3q-3; for example, 2
        // gives 3, which is April.
        quarterStart.set(Calendar.MONTH, 3 * quarter - 3);
        CalendarUtils.truncate(quarterStart, true);
        GregorianCalendar quarterEnd = (GregorianCalendar) quarterStart
            .clone();
        quarterEnd.add(Calendar.MONTH, 3);
        quarterEnd.add(Calendar.SECOND, -1);
        GregorianCalendar yearStart = (GregorianCalendar) reference
            .clone();
        CalendarUtils.truncate(yearStart, true);
        // January is set explicitly after truncation, and the end is one year later minus one
        // second.
        yearStart.set(Calendar.MONTH, Calendar.JANUARY);
        GregorianCalendar yearEnd = (GregorianCalendar) yearStart
            .clone();
        yearEnd.add(Calendar.YEAR, 1);
        yearEnd.add(Calendar.SECOND, -1);
        // The default choice stores null conditions, which updateFilter replaces with the
        // IS_ANY_VALUE list.
        if (selected.equals(defaultDate) && !debugFlag) {
            lastDateIndex = dateCombo.getSelectedIndex();
            updateFilter(FilterColumn.DATE, conditions);
            return;
        }

        if (selected.equals(customRangeOption)) {
            DateRangeDialog.show(SPVFrame.mainFrame);
            // Any dialog result other than 1 rolls the combo back to the previous choice and
            // leaves the filter as it was.
            if (1 != DateRangeDialog.getResult()) {
                dateCombo.setSelectedIndex(lastDateIndex);
                return;
            }
            conditions = com.brabeza.AbsoluteRangeConditions.create(DateRangeDialog.getStartDate(), DateRangeDialog
                .getEndDate());
        } else if (selected.equals(dayOption2)) {
            conditions = com.brabeza.TypedRangeConditions.create(2, dayStart
                .getTime(), dayEnd.getTime());
        } else if (selected.equals(weekOption2)) {
            conditions = com.brabeza.TypedRangeConditions.create(2, weekStart
                .getTime(), weekEnd.getTime());
        } else if (selected.equals(monthOption2)) {
            conditions = com.brabeza.TypedRangeConditions.create(2, monthStart
                .getTime(), monthEnd.getTime());
        } else if (selected.equals(quarterOption2)) {
            conditions = com.brabeza.TypedRangeConditions.create(2, quarterStart
                .getTime(), quarterEnd.getTime());
        } else if (selected.equals(yearOption2)) {
            conditions = com.brabeza.TypedRangeConditions.create(2, yearStart
                .getTime(), yearEnd.getTime());
        } else if (selected.equals(dayOption3)) {
            conditions = com.brabeza.TypedRangeConditions.create(3, dayStart
                .getTime(), dayEnd.getTime());
        } else if (selected.equals(weekOption3)) {
            conditions = com.brabeza.TypedRangeConditions.create(3, weekStart
                .getTime(), weekEnd.getTime());
        } else if (selected.equals(monthOption3)) {
            conditions = com.brabeza.TypedRangeConditions.create(3, monthStart
                .getTime(), monthEnd.getTime());
        } else if (selected.equals(quarterOption3)) {
            conditions = com.brabeza.TypedRangeConditions.create(3, quarterStart
                .getTime(), quarterEnd.getTime());
        } else if (selected.equals(yearOption3)) {
            conditions = com.brabeza.TypedRangeConditions.create(3, yearStart
                .getTime(), yearEnd.getTime());
        } else if (selected.equals(dayRangeOption)) {
            java.util.Date start = dayStart.getTime();
            java.util.Date end = dayEnd.getTime();
            if (dateGiven) {
                conditions = com.brabeza.AbsoluteRangeConditions.create(start, end);
            } else {
                conditions = com.brabeza.CurrentRangeConditions.create(start, end);
            }
        } else if (selected.equals(weekRangeOption)) {
            java.util.Date start = weekStart.getTime();
            java.util.Date end = weekEnd.getTime();
            if (dateGiven) {
                conditions = com.brabeza.AbsoluteRangeConditions.create(start, end);
            } else {
                conditions = com.brabeza.CurrentRangeConditions.create(start, end);
            }
        } else if (selected.equals(monthRangeOption)) {
            java.util.Date start = monthStart.getTime();
            java.util.Date end = monthEnd.getTime();
            if (dateGiven) {
                conditions = com.brabeza.AbsoluteRangeConditions.create(start, end);
            } else {
                conditions = com.brabeza.CurrentRangeConditions.create(start, end);
            }
        } else if (selected.equals(quarterRangeOption)) {
            java.util.Date start = quarterStart.getTime();
            java.util.Date end = quarterEnd.getTime();
            if (dateGiven) {
                conditions = com.brabeza.AbsoluteRangeConditions.create(start, end);
            } else {
                conditions = com.brabeza.CurrentRangeConditions.create(start, end);
            }
        } else if (selected.equals(yearRangeOption)) {
            java.util.Date start = yearStart.getTime();
            java.util.Date end = yearEnd.getTime();
            if (dateGiven) {
                conditions = com.brabeza.AbsoluteRangeConditions.create(start, end);
            } else {
                conditions = com.brabeza.CurrentRangeConditions.create(start, end);
            }
        } else if (selected.equals(specificDateOption)) {
            DateDialog.show(SPVFrame.mainFrame,
                DateInputType.DATE);
            // A cancelled dialog returns before lastDateIndex is updated; a confirmed dialog with
            // a null date falls through with null conditions.
            if (DateDialog.getResult() != 1) {
                return;
            }
            java.util.Date date = DateDialog.getDate();
            if (null != date) {
                conditions = com.brabeza.SingleDateConditions.create(date);
            }
        } else if (selected.equals(selectedRangeOption)) {
            DateRangeDialog.show(SPVFrame.mainFrame);
            if (1 == DateRangeDialog.getResult()) {
                conditions = com.brabeza.SelectedRangeConditions.create(DateRangeDialog.getStartDate(), DateRangeDialog.getEndDate());
            }
        } else if (selected.equals(presetOption1)) {
            conditions = com.brabeza.FirstPresetConditions.create();
        } else if (selected.equals(presetOption2)) {
            conditions = com.brabeza.SecondPresetConditions.create();
        } else if (selected.equals(presetOption3)) {
            conditions = com.brabeza.ThirdPresetConditions.create();
        } else if (selected.equals(presetOption4)) {
            conditions = com.brabeza.FourthPresetConditions.create();
        } else if (selected.equals(presetOption5)) {
            conditions = com.brabeza.FifthPresetConditions.create();
        } else if (selected.equals(presetOption6)) {
            conditions = com.brabeza.SixthPresetConditions.create();
        }
        // Unmatched option strings also reach this point with null conditions.
        lastDateIndex = dateCombo.getSelectedIndex();
        updateFilter(FilterColumn.DATE, conditions);
    }

    public JComboBox getDateCombo() {
        return dateCombo;
    }

    public JComboBox getLevelCombo() {
        return levelCombo;
    }

    public JComboBox getResourceCombo() {
        return resourceCombo;
    }

    public JComboBox getStatusCombo() {
        return statusCombo;
    }

    public JComboBox getTypeCombo() {
        return typeCombo;
    }

    /**
     * Reports the constructor flag instead of Swing's own visibility state.
     */
    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * Enables or disables every child component first, then the toolbar itself.
     */
    @Override
    public void setEnabled(boolean flag) {
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            Component component = components[i];
            component.setEnabled(flag);
            if (debugFlag) {
                return;
            }
        }
        super.setEnabled(flag);
    }

    /**
     * Index 0 of each combo is its default entry, as built in init, fillLevels and fillResources.
     */
    public void resetCombos() {
        statusCombo.setSelectedIndex(0);
        typeCombo.setSelectedIndex(0);
        dateCombo.setSelectedIndex(0);
        levelCombo.setSelectedIndex(0);
        resourceCombo.setSelectedIndex(0);
        pendingFilter = null;
    }

    public ArrayList<String> getFilterValues() {
        return filterValues;
    }

    /**
     * Resource selections that start with message 0 plus a space are group entries, as added by
     * fillResources; the prefix is stripped and the remainder resolved against the project. Any
     * other text is treated as a single resource name.
     */
    private LinkedList<FilterCondition> parseSelection(String selection) {
        LinkedList<FilterCondition> conditions;
        String prefix = (new StringBuilder()).append(Messages.getString(labels[0])).append(" ").toString();
        if (selection.startsWith(prefix)) {
            conditions = com.brabeza.PrefixedResourceConditions.create(selection.substring(prefix
                .length()), SPVFrame.getProject());
            if (!debugFlag) {
                return conditions;
            }
        }
        conditions = com.brabeza.ResourceConditions.create(selection);
        return conditions;
    }

    public FilterState getFilter() {
        return currentFilter;
    }

    /**
     * Restores the five default strings in column order; init and setFilter both depend on exactly
     * five entries.
     */
    private void resetFilterValues() {
        filterValues.clear();
        filterValues.add(defaultStatus);
        filterValues.add(defaultType);
        filterValues.add(defaultDate);
        filterValues.add(defaultLevel);
        filterValues.add(defaultResource);
    }

    /**
     * Does nothing while FilterLock is locked. A description containing message 1 clears the name
     * and resets the values to defaults before the combos are set.
     */
    public void setFilter(FilterState filterstate) {
        if (FilterLock.isLocked())
         return;
        currentFilter = filterstate;
        updatingFilter = true;
        if (currentFilter.getDescription().contains(Messages.getString(labels[1]))) {
            currentFilter.setName("");
            resetFilterValues();
            currentFilter.setValues(filterValues);
        }
        // A default filter only resets the combos to index 0 and leaves filterValues as it was.
        if (filterstate.isDefault()) {
            getStatusCombo().setSelectedIndex(0);
            getTypeCombo().setSelectedIndex(0);
            getDateCombo().setSelectedIndex(0);
            getLevelCombo().setSelectedIndex(0);
            getResourceCombo().setSelectedIndex(0);
            if (!debugFlag) {
                updatingFilter = false;
                return;
            }
        }
        // For a non-editable JComboBox, setSelectedItem leaves the selection unchanged when the
        // stored string is not one of its items.
        ArrayList<String> values = filterstate.getValues();
        getStatusCombo().setSelectedItem(values.get(FilterColumn.STATUS.ordinal()));
        getTypeCombo().setSelectedItem(values.get(FilterColumn.TYPE.ordinal()));
        getDateCombo().setSelectedItem(values.get(FilterColumn.DATE.ordinal()));
        getLevelCombo().setSelectedItem(values.get(FilterColumn.LEVEL.ordinal()));
        getResourceCombo().setSelectedItem(values.get(FilterColumn.RESOURCE.ordinal()));        
        filterValues.clear();
        filterValues.addAll(values);
        updatingFilter = false;
    }

    /**
     * Writes the same formatted selectedItems string into all five columns.
     */
    public void refreshFilterValues() {
        com.brabeza.ProjectData project = SPVFrame.getProject();
        filterValues.set(FilterColumn.STATUS.ordinal(), project.formatConditions(selectedItems));
        filterValues.set(FilterColumn.TYPE.ordinal(), project.formatConditions(selectedItems));
        filterValues.set(FilterColumn.DATE.ordinal(), project.formatConditions(selectedItems));
        filterValues.set(FilterColumn.LEVEL.ordinal(), project.formatConditions(selectedItems));
        filterValues.set(FilterColumn.RESOURCE.ordinal(), project.formatConditions(selectedItems));        
    }

    /**
     * Rebuilds the level list with i numbered entries, then reloads the resource list from the
     * project.
     */
    public void setLevels(int i) {
        fillLevels(i);
        fillResources();
    }

    /**
     * Produces the default entry, the level option, then "1" to "i"; for example, i = 3 gives five
     * items, and i <= 0 gives only the first two.
     */
    private void fillLevels(int i) {
        JComboBox levelcombo = getLevelCombo();
        levelcombo.removeAllItems();
        levelcombo.addItem(defaultLevel);
        levelcombo.addItem(levelOption);
        for (int j = 1; j <= i; j++) {
            levelcombo.addItem(String.valueOf(j));
            if (debugFlag)
                break;
        }
    }

    /**
     * Loads resources from the project. If loading throws an Exception, error message 3 is shown
     * and the combo is left untouched.
     */
    private void fillResources() {
        LinkedList<com.brabeza.ResultItem> list;
        try {
            list = SPVFrame.getProject().getResources();
        } catch (OutOfMemoryError oom) {
            throw oom;
        } catch (Exception exp) {
            ErrorLogger.showError(labels[3]);
            return;
        }
        LinkedList<String> names = new LinkedList<String>();
        for (Iterator<com.brabeza.ResultItem> iter = list.iterator(); iter.hasNext(); ) {
            String name = iter.next().getName();
            if (debugFlag) {
                break;
            }
            // Null and empty names are skipped, so they never become combo entries.
            if (null != name && name.length() > 0) {
                names.add(name);
            }
        }

        // Natural String order, which is case-sensitive.
        Collections.sort(names);
        JComboBox combobox = getResourceCombo();
        combobox.removeAllItems();
        combobox.addItem(defaultResource);
        for (Iterator<String> iterator1 = names.iterator(); iterator1.hasNext(); ) {
            combobox.addItem(iterator1.next());
            if (debugFlag) {
                break;
            }
        }
        // Group entries carry the prefix that parseSelection strips, and they follow the sorted
        // resource names.
        String prefix = Messages.getString(labels[0]) + " ";
        Set<String> groups = SPVFrame.getProject().getResourceGroups();
        addItemsToResourceCombo(combobox, groups, prefix);
    }

    /**
     * Appends one entry per group in the set's iteration order.
     */
    private void addItemsToResourceCombo(JComboBox combobox, Set<String> groups, String prefix) {
        for(String group : groups) {
            combobox.addItem(prefix + group);
            if (debugFlag)
                break;
        }
    }

    /**
     * Start and stop notifications need no handling here.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Ignores null or empty result lists; otherwise refreshes the level list from the owner's
     * count with suppressEvents raised.
     */
    public void onResults(com.brabeza.Ledger ledger, List<com.brabeza.Ledger> list) {
        if (null == list || list.size() <= 0)
         return;
        suppressEvents = true;
        if (null != owner) {
            fillLevels(owner.getLevelCount());
        }
        suppressEvents = false;
    }

    /**
     * Ignores null or empty item lists; otherwise reloads the resource combo with suppressEvents
     * raised.
     */
    public void onItems(List<com.brabeza.ResultItem> list) {
        if (null == list || list.size() <= 0)
         return;
        suppressEvents = true;
        fillResources();
        suppressEvents = false;
    }

    /**
     * Package-level static accessors like this one let other classes in this package reach private
     * members of a given toolbar.
     */
    static FilterHandler getListener(DateFilterToolBar toolBar) {
        return toolBar.listener;
    }

    static boolean checkLicenseFor(DateFilterToolBar toolBar) {
        return toolBar.checkLicense();
    }

    /**
     * Takes a raw LinkedList, so the element type is not checked at compile time.
     */
    static void updateFilterFor(DateFilterToolBar toolBar, FilterColumn column,
            LinkedList conditions) {
        toolBar.updateFilter(column, conditions);
    }

    static JComboBox getStatusComboFor(DateFilterToolBar toolBar) {
        return toolBar.statusCombo;
    }

    static JComboBox getDateComboFor(DateFilterToolBar toolBar) {
        return toolBar.dateCombo;
    }

    static JComboBox getLevelComboFor(DateFilterToolBar toolBar) {
        return toolBar.levelCombo;
    }

    static JComboBox getResourceComboFor(DateFilterToolBar toolBar) {
        return toolBar.resourceCombo;
    }

    static boolean isSuppressed(DateFilterToolBar toolBar) {
        return toolBar.suppressEvents;
    }

    static LinkedList parseSelectionFor(DateFilterToolBar toolBar,
            String selection) {
        // Returns the condition list built for a resource selection string.
        return toolBar.parseSelection(selection);
    }

    /**
     * Option texts are resolved through Messages when the class loads; init and applyDateRange
     * compare against them with equals, so if two options resolved to the same text, the first
     * matching branch would win.
     */
    public static final String defaultStatus = Messages.getString(decodeString(decodeChars("")));
    public static final String defaultType = Messages.getString(decodeString(decodeChars("")));
    public static final String defaultDate = Messages.getString(decodeString(decodeChars("")));
    public static final String defaultLevel = Messages.getString(decodeString(decodeChars("")));
    public static final String defaultResource = Messages.getString(decodeString(decodeChars("")));
    public static final String statusOption4 = Messages.getString(decodeString(decodeChars("")));
    public static final String statusOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String statusOption1 = Messages.getString(decodeString(decodeChars("")));
    public static final String statusOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String dayOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String dayOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String weekOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String weekOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String monthOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String monthOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String quarterOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String quarterOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String yearOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String yearOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String dayRangeOption = Messages.getString(decodeString(decodeChars("")));
    public static final String weekRangeOption = Messages.getString(decodeString(decodeChars("")));
    public static final String monthRangeOption = Messages.getString(decodeString(decodeChars("")));
    public static final String quarterRangeOption = Messages.getString(decodeString(decodeChars("")));
    public static final String yearRangeOption = Messages.getString(decodeString(decodeChars("")));
    public static final String statusOption5 = Messages.getString(decodeString(decodeChars("")));
    public static final String statusOption6 = Messages.getString(decodeString(decodeChars("")));
    public static final String statusOption7 = Messages.getString(decodeString(decodeChars("")));
    public static final String typeOption1 = Messages.getString(decodeString(decodeChars("")));
    public static final String typeOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String typeOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String typeOption4 = Messages.getString(decodeString(decodeChars("")));
    public static final String customRangeOption = Messages.getString(decodeString(decodeChars("")));
    public static final String specificDateOption = Messages.getString(decodeString(decodeChars("")));
    public static final String selectedRangeOption = Messages.getString(decodeString(decodeChars("")));
    public static final String presetOption1 = Messages.getString(decodeString(decodeChars("")));
    public static final String presetOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String presetOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String presetOption4 = Messages.getString(decodeString(decodeChars("")));
    public static final String presetOption5 = Messages.getString(decodeString(decodeChars("")));
    public static final String presetOption6 = Messages.getString(decodeString(decodeChars("")));
    public static final String spareOption1 = Messages.getString(decodeString(decodeChars("")));
    public static final String spareOption2 = Messages.getString(decodeString(decodeChars("")));
    public static final String spareOption3 = Messages.getString(decodeString(decodeChars("")));
    public static final String levelOption = Messages.getString(decodeString(decodeChars("")));

	/**
	 * Public and defaults to false; several branches above change behaviour when it is set.
	 */
	public static boolean debugFlag;

	// First decoding step for an encoded constant: single-character values are masked.
	private static char[] decodeChars(String value){
		// The array is a fresh copy of the string's characters, which decodeString then changes in
		// place; values longer than one character pass through unchanged.
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 91;
		}
		return chars;
	}

	// Second decoding step: XOR with a five-value repeating key.
	private static String decodeString(char[] chars) {
		// The key comes from the position modulo 5; position 4 of each group of five hits the
		// default branch and keeps the initial value.
		for (int i = 0; i < chars.length; i++) {
			int key = 91;
			switch (i % 5) {
			case 1: {
				key = 28;
			}
			; break;
			case 2: {
				key = 125;
			}
			; break;
			case 3: {
				key = 21;
			}
			; break;
			case 0: {
				key = 8;
			}
			; break;

			default:
				break;
			};

			chars[i] ^= key;
		}

		// Interning returns the pooled instance, so equal results share one String object.
		return new String(chars).intern();
	}

	
}
