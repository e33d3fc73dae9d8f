package com.brabeza.filter;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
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

public class DateFilterToolBar extends JToolBar implements FilterListener, ResultListener {

    private ArrayList<String> filterValues = null;    
    private JComboBox statusCombo;
    private JComboBox typeCombo;
    private JComboBox dateCombo;
    private JComboBox levelCombo;
    private JComboBox resourceCombo;

    private FilterHandler listener = null;
    PendingFilter pendingFilter = null;
    private int lastDateIndex = 0;
    private boolean visible = false;
    DateRangeHelper dateRangeHelper;
    LinkedList<FilterCondition> selectedItems = null;
    FilterState currentFilter = null;
    private boolean updatingFilter = false;

    private Action levelAction = null;
    private Action resourceAction = null;

    private FilterOwner owner = null;
    private boolean suppressEvents = false;

    private static final String[] labels = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

    public DateFilterToolBar(String name, FilterHandler listener, boolean flag) {
        super(name);
        visible = flag;
        init(listener);
    }

    public DateFilterToolBar(String name, FilterHandler listener, FilterOwner filterowner) {
        super(name);
        visible = true;
        owner = filterowner;
        init(listener);
    }

    private void updateFilter(FilterColumn filtercolumn, LinkedList<FilterCondition> linkedlist) {
        if (null == linkedlist) {
            linkedlist = selectedItems;
        }
        String s = SPVFrame.getProject().formatConditions(linkedlist);
        filterValues.set(filtercolumn.ordinal(), s);

        if (!updatingFilter) {
            currentFilter = new FilterState(currentFilter.getName(), filterValues);
            if (SPVFrame.isHistoryEnabled()) {
                if (!HistoryState.isReplaying()) {
                    SPVFrame.addHistory(new FilterHistoryEntry(ViewRegistry.getInstance().getCurrentView().getViewId(), new FilterState(currentFilter
                            .getName(), filterValues)));
                    listener.filterChanged(false, this);
                }
            }
        }
    }

    public void init(FilterHandler filterhandler) {
     
        ListenerRegistry.getInstance().addListener(this);
        listener = filterhandler;
        setFloatable(false);
        add(new JLabel(Messages.getString(labels[2])));
        addSeparator();
        dateRangeHelper = new DateRangeHelper(this);
        filterValues = new ArrayList<String>(FilterColumn.values().length);
        resetFilterValues();
        currentFilter = new FilterState("", filterValues);
        Vector<String> vector = new Vector<String>();
        vector.addElement(defaultStatus);
        vector.addElement(statusOption1);
        vector.addElement(statusOption2);
        vector.addElement(statusOption3);
        vector.addElement(statusOption4);
        vector.addElement(statusOption5);
        vector.addElement(statusOption6);
        vector.addElement(statusOption7);
        statusCombo = new JComboBox(vector);
        statusCombo.setMaximumSize(statusCombo.getPreferredSize());
        add(statusCombo);
        addSeparator();
        Vector<String> vector1 = new Vector<String>();
        vector1.addElement(defaultType);
        vector1.addElement(typeOption1);
        vector1.addElement(typeOption2);
        vector1.addElement(typeOption3);
        vector1.addElement(typeOption4);
        typeCombo = new JComboBox(vector1);
        typeCombo.setMaximumSize(typeCombo.getPreferredSize());
        add(typeCombo);
        addSeparator();
        Vector<String> vector2 = new Vector<String>();
        vector2.addElement(defaultDate);
        vector2.addElement(dayRangeOption);
        vector2.addElement(customRangeOption);
        vector2.addElement(weekOption2);
        vector2.addElement(weekOption3);
        vector2.addElement(monthOption2);
        vector2.addElement(monthOption3);
        vector2.addElement(specificDateOption);
        vector2.addElement(presetOption1);
        vector2.addElement(presetOption2);
        vector2.addElement(presetOption3);
        vector2.addElement(presetOption4);
        vector2.addElement(presetOption5);
        if (!visible) {
            vector2.addElement(dayOption2);
            vector2.addElement(dayOption3);
            vector2.addElement(quarterOption2);
            vector2.addElement(quarterOption3);
            vector2.addElement(yearOption2);
            vector2.addElement(yearOption3);
            vector2.addElement(weekRangeOption);
            vector2.addElement(monthRangeOption);
            vector2.addElement(quarterRangeOption);
            vector2.addElement(yearRangeOption);
        }
        dateCombo = new JComboBox(vector2);
        dateCombo.setMaximumSize(dateCombo.getPreferredSize());
        add(dateCombo);
        addSeparator();
        selectedItems = new LinkedList<FilterCondition>();
        selectedItems.add(new FilterCondition(0, com.brabeza.ConditionType.IS_ANY_VALUE, null, null, true));
        Vector<String> vector3 = new Vector<String>();
        vector3.addElement(defaultLevel);
        vector3.addElement(levelOption);
        levelCombo = new JComboBox(vector3);
        levelCombo.setMaximumSize(new Dimension((int) levelCombo.getPreferredSize().getWidth(), (int) levelCombo.getPreferredSize().getHeight()));
        add(levelCombo);
        addSeparator();
        Vector<String> vector4 = new Vector<String>();
        vector4.addElement(defaultResource);
        resourceCombo = new JComboBox(vector4);
        resourceCombo.setMaximumSize(new Dimension(200, (int) resourceCombo.getPreferredSize().getHeight()));
        add(resourceCombo);
        addSeparator();
        statusCombo.addActionListener(new StatusComboListener(this, defaultStatus));
        typeCombo.addActionListener(new TypeComboListener(this, defaultType));
        dateCombo.addActionListener(new DateComboListener(this, defaultDate));
        bindLevelAction();
        bindResourceAction();
        

        if (debugFlag) {
            SPVFrame.stateToggle = !SPVFrame.stateToggle;
        }        
    }

    private void bindLevelAction() {
        if (levelAction != null) {
            levelCombo.removeActionListener(levelAction);
        }
        levelAction = new LevelComboAction(this);
        levelCombo.addActionListener(levelAction);
    }

    private void bindResourceAction() {
        if (resourceAction != null) {
            resourceCombo.removeActionListener(resourceAction);
        }
        resourceAction = new ResourceComboAction(this);
        resourceCombo.addActionListener(resourceAction);
    }

    private boolean checkLicense() {
        if (AppUtils.isLoaded()) {
            ErrorLogger.log(ErrorLogger.INFO, labels[4]);
        }
        return AppUtils.isLoaded();
    }

    public void applyDateRange(String s, GregorianCalendar gregoriancalendar) {
        boolean flag1 = true;
        
        String s1;
        if (s.equals("")) {
            s1 = (String) dateCombo.getSelectedItem();
            if (debugFlag) {
                s1 = s;
            }
        }
        else {
            s1 = s;
        }

        LinkedList<FilterCondition> linkedlist = null;
        GregorianCalendar gregoriancalendar1 = new GregorianCalendar();
        if (null == gregoriancalendar) {
            gregoriancalendar1.setTimeInMillis(System.currentTimeMillis());
            flag1 = false;
            if (debugFlag) {
                gregoriancalendar1.setTimeInMillis(gregoriancalendar.getTimeInMillis());
                flag1 = true;
            }
        } else {
            gregoriancalendar1.setTimeInMillis(gregoriancalendar.getTimeInMillis());
            flag1 = true;
        }
        GregorianCalendar gregoriancalendar2 = (GregorianCalendar) gregoriancalendar1
            .clone();
        CalendarUtils.truncate(gregoriancalendar2, false);
        GregorianCalendar gregoriancalendar3 = (GregorianCalendar) gregoriancalendar2
            .clone();
        CalendarUtils.truncate(gregoriancalendar3, false);
        gregoriancalendar3.add(6, 1);
        gregoriancalendar3.add(13, -1);
        gregoriancalendar1
            .setFirstDayOfWeek(SPVFrame.getProject().getFirstDayOfWeek());
        int i = (gregoriancalendar1.get(7)
            - gregoriancalendar1.getFirstDayOfWeek() + 7) % 7;
        GregorianCalendar gregoriancalendar9 = (GregorianCalendar) gregoriancalendar1
            .clone();
        gregoriancalendar9.add(5, -i);
        CalendarUtils.truncate(gregoriancalendar9, false);
        GregorianCalendar gregoriancalendar10 = (GregorianCalendar) gregoriancalendar9
            .clone();
        gregoriancalendar10.add(5, 7);
        gregoriancalendar10.add(13, -1);
        GregorianCalendar gregoriancalendar11 = (GregorianCalendar) gregoriancalendar1
            .clone();
        CalendarUtils.truncate(gregoriancalendar11, true);
        GregorianCalendar gregoriancalendar12 = (GregorianCalendar) gregoriancalendar11
            .clone();
        gregoriancalendar12.add(2, 1);
        gregoriancalendar12.add(13, -1);
        int j = CalendarUtils.getQuarter(gregoriancalendar1.get(2));
        GregorianCalendar gregoriancalendar13 = (GregorianCalendar) gregoriancalendar1
            .clone();
        gregoriancalendar13.set(2, 3 * j - 3);
        CalendarUtils.truncate(gregoriancalendar13, true);
        GregorianCalendar gregoriancalendar14 = (GregorianCalendar) gregoriancalendar13
            .clone();
        gregoriancalendar14.add(2, 3);
        gregoriancalendar14.add(13, -1);
        GregorianCalendar gregoriancalendar15 = (GregorianCalendar) gregoriancalendar1
            .clone();
        CalendarUtils.truncate(gregoriancalendar15, true);
        gregoriancalendar15.set(2, 0);
        GregorianCalendar gregoriancalendar16 = (GregorianCalendar) gregoriancalendar15
            .clone();
        gregoriancalendar16.add(1, 1);
        gregoriancalendar16.add(13, -1);
        if (s1.equals(defaultDate) && !debugFlag) {
            lastDateIndex = dateCombo.getSelectedIndex();
            updateFilter(FilterColumn.DATE, linkedlist);
            return;
        }

        if (s1.equals(customRangeOption)) {
            DateRangeDialog.show(SPVFrame.mainFrame);
            if (1 != DateRangeDialog.getResult()) {
                dateCombo.setSelectedIndex(lastDateIndex);
                return;
            }
            linkedlist = com.brabeza.AbsoluteRangeConditions.create(DateRangeDialog.getStartDate(), DateRangeDialog
                .getEndDate());
        } else if (s1.equals(dayOption2)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(2, gregoriancalendar2
                .getTime(), gregoriancalendar3.getTime());
        } else if (s1.equals(weekOption2)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(2, gregoriancalendar9
                .getTime(), gregoriancalendar10.getTime());
        } else if (s1.equals(monthOption2)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(2, gregoriancalendar11
                .getTime(), gregoriancalendar12.getTime());
        } else if (s1.equals(quarterOption2)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(2, gregoriancalendar13
                .getTime(), gregoriancalendar14.getTime());
        } else if (s1.equals(yearOption2)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(2, gregoriancalendar15
                .getTime(), gregoriancalendar16.getTime());
        } else if (s1.equals(dayOption3)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(3, gregoriancalendar2
                .getTime(), gregoriancalendar3.getTime());
        } else if (s1.equals(weekOption3)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(3, gregoriancalendar9
                .getTime(), gregoriancalendar10.getTime());
        } else if (s1.equals(monthOption3)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(3, gregoriancalendar11
                .getTime(), gregoriancalendar12.getTime());
        } else if (s1.equals(quarterOption3)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(3, gregoriancalendar13
                .getTime(), gregoriancalendar14.getTime());
        } else if (s1.equals(yearOption3)) {
            linkedlist = com.brabeza.TypedRangeConditions.create(3, gregoriancalendar15
                .getTime(), gregoriancalendar16.getTime());
        } else if (s1.equals(dayRangeOption)) {
            java.util.Date date = gregoriancalendar2.getTime();
            java.util.Date date1 = gregoriancalendar3.getTime();
            if (flag1) {
                linkedlist = com.brabeza.AbsoluteRangeConditions.create(date, date1);
            } else {
                linkedlist = com.brabeza.CurrentRangeConditions.create(date, date1);
            }
        } else if (s1.equals(weekRangeOption)) {
            java.util.Date date2 = gregoriancalendar9.getTime();
            java.util.Date date4 = gregoriancalendar10.getTime();
            if (flag1) {
                linkedlist = com.brabeza.AbsoluteRangeConditions.create(date2, date4);
            } else {
                linkedlist = com.brabeza.CurrentRangeConditions.create(date2, date4);
            }
        } else if (s1.equals(monthRangeOption)) {
            java.util.Date date3 = gregoriancalendar11.getTime();
            java.util.Date date5 = gregoriancalendar12.getTime();
            if (flag1) {
                linkedlist = com.brabeza.AbsoluteRangeConditions.create(date3, date5);
            } else {
                linkedlist = com.brabeza.CurrentRangeConditions.create(date3, date5);
            }
        } else if (s1.equals(quarterRangeOption)) {
            java.util.Date date4 = gregoriancalendar13.getTime();
            java.util.Date date6 = gregoriancalendar14.getTime();
            if (flag1) {
                linkedlist = com.brabeza.AbsoluteRangeConditions.create(date4, date6);
            } else {
                linkedlist = com.brabeza.CurrentRangeConditions.create(date4, date6);
            }
        } else if (s1.equals(yearRangeOption)) {
            java.util.Date date5 = gregoriancalendar15.getTime();
            java.util.Date date7 = gregoriancalendar16.getTime();
            if (flag1) {
                linkedlist = com.brabeza.AbsoluteRangeConditions.create(date5, date7);
            } else {
                linkedlist = com.brabeza.CurrentRangeConditions.create(date5, date7);
            }
        } else if (s1.equals(specificDateOption)) {
            DateDialog.show(SPVFrame.mainFrame,
                DateInputType.DATE);
            if (DateDialog.getResult() != 1) {
                return;
            }
            java.util.Date date = DateDialog.getDate();
            if (null != date) {
                linkedlist = com.brabeza.SingleDateConditions.create(date);
            }
        } else if (s1.equals(selectedRangeOption)) {
            DateRangeDialog.show(SPVFrame.mainFrame);
            if (1 == DateRangeDialog.getResult()) {
                linkedlist = com.brabeza.SelectedRangeConditions.create(DateRangeDialog.getStartDate(), DateRangeDialog.getEndDate());
            }
        } else if (s1.equals(presetOption1)) {
            linkedlist = com.brabeza.FirstPresetConditions.create();
        } else if (s1.equals(presetOption2)) {
            linkedlist = com.brabeza.SecondPresetConditions.create();
        } else if (s1.equals(presetOption3)) {
            linkedlist = com.brabeza.ThirdPresetConditions.create();
        } else if (s1.equals(presetOption4)) {
            linkedlist = com.brabeza.FourthPresetConditions.create();
        } else if (s1.equals(presetOption5)) {
            linkedlist = com.brabeza.FifthPresetConditions.create();
        } else if (s1.equals(presetOption6)) {
            linkedlist = com.brabeza.SixthPresetConditions.create();
        }
        lastDateIndex = dateCombo.getSelectedIndex();
        updateFilter(FilterColumn.DATE, linkedlist);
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

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setEnabled(boolean flag) {
        boolean flag2 = debugFlag;
        Component acomponent[] = getComponents();
        for (int i = 0; i < acomponent.length; i++) {
            Component component = acomponent[i];
            component.setEnabled(flag);
            if (flag2) {
                return;
            }
        }
        super.setEnabled(flag);
    }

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

    private LinkedList<FilterCondition> parseSelection(String s) {
        boolean flag = debugFlag;
        LinkedList<FilterCondition> linkedlist;
        String s1 = (new StringBuilder()).append(Messages.getString(labels[0])).append(" ").toString();
        if (s.startsWith(s1)) {
            linkedlist = com.brabeza.PrefixedResourceConditions.create(s.substring(s1
                .length()), SPVFrame.getProject());
            if (!flag) {
                return linkedlist;
            }
        }
        linkedlist = com.brabeza.ResourceConditions.create(s);
        return linkedlist;
    }

    public FilterState getFilter() {
        return currentFilter;
    }

    private void resetFilterValues() {
        filterValues.clear();
        filterValues.add(defaultStatus);
        filterValues.add(defaultType);
        filterValues.add(defaultDate);
        filterValues.add(defaultLevel);
        filterValues.add(defaultResource);
    }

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
        boolean flag = debugFlag;
        if (filterstate.isDefault()) {
            getStatusCombo().setSelectedIndex(0);
            getTypeCombo().setSelectedIndex(0);
            getDateCombo().setSelectedIndex(0);
            getLevelCombo().setSelectedIndex(0);
            getResourceCombo().setSelectedIndex(0);
            if (!flag) {
                updatingFilter = false;
                return;
            }
        }
        ArrayList<String> arraylist = filterstate.getValues();
        getStatusCombo().setSelectedItem(arraylist.get(FilterColumn.STATUS.ordinal()));
        getTypeCombo().setSelectedItem(arraylist.get(FilterColumn.TYPE.ordinal()));
        getDateCombo().setSelectedItem(arraylist.get(FilterColumn.DATE.ordinal()));
        getLevelCombo().setSelectedItem(arraylist.get(FilterColumn.LEVEL.ordinal()));
        getResourceCombo().setSelectedItem(arraylist.get(FilterColumn.RESOURCE.ordinal()));        
        filterValues.clear();
        filterValues.addAll(arraylist);
        updatingFilter = false;
    }

    public void refreshFilterValues() {
        com.brabeza.ProjectData settings = SPVFrame.getProject();
        filterValues.set(FilterColumn.STATUS.ordinal(), settings.formatConditions(selectedItems));
        filterValues.set(FilterColumn.TYPE.ordinal(), settings.formatConditions(selectedItems));
        filterValues.set(FilterColumn.DATE.ordinal(), settings.formatConditions(selectedItems));
        filterValues.set(FilterColumn.LEVEL.ordinal(), settings.formatConditions(selectedItems));
        filterValues.set(FilterColumn.RESOURCE.ordinal(), settings.formatConditions(selectedItems));        
    }

    public void setLevels(int i) {
        fillLevels(i);
        fillResources();
    }

    private void fillLevels(int i) {
        boolean flag1 = debugFlag;
        JComboBox levelcombo = getLevelCombo();
        levelcombo.removeAllItems();
        levelcombo.addItem(defaultLevel);
        levelcombo.addItem(levelOption);
        for (int j = 1; j <= i; j++) {
            levelcombo.addItem(String.valueOf(j));
            if (flag1)
                break;
        }
    }

    private void fillResources() {
        boolean flag1 = debugFlag;
        LinkedList<com.brabeza.ResultItem> list;
        try {
            list = SPVFrame.getProject().getResources();
        } catch (OutOfMemoryError oom) {
            throw oom;
        } catch (Exception exp) {
            ErrorLogger.showError(labels[3]);
            return;
        }
        LinkedList<String> list1 = new LinkedList<String>();
        for (Iterator<com.brabeza.ResultItem> iter = list.iterator(); iter.hasNext(); ) {
            String s1 = iter.next().getName();
            if (flag1) {
                break;
            }
            if (null != s1 && s1.length() > 0) {
                list1.add(s1);
            }
        }

        Collections.sort(list1);
        JComboBox combobox = getResourceCombo();
        combobox.removeAllItems();
        combobox.addItem(defaultResource);
        for (Iterator<String> iterator1 = list1.iterator(); iterator1.hasNext(); ) {
            combobox.addItem(iterator1.next());
            if (flag1) {
                break;
            }
        }
        String s = Messages.getString(labels[0]) + " ";
        Set<String> set = SPVFrame.getProject().getResourceGroups();
        addItemsToResourceCombo(combobox, set, s);
    }

    private void addItemsToResourceCombo(JComboBox combobox, Set<String> set, String s) {
        boolean flag1 = debugFlag;
        for(String s1 : set) {
            combobox.addItem(s + s1);
            if (flag1)
                break;
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResults(com.brabeza.Ledger ledger, List<com.brabeza.Ledger> list) {
        if (null == list || list.size() <= 0)
         return;
        suppressEvents = true;
        if (null != owner) {
            fillLevels(owner.getLevelCount());
        }
        suppressEvents = false;
    }

    public void onItems(List<com.brabeza.ResultItem> list) {
        if (null == list || list.size() <= 0)
         return;
        suppressEvents = true;
        fillResources();
        suppressEvents = false;
    }

    static FilterHandler getListener(DateFilterToolBar _this) {
        return _this.listener;
    }

    static boolean checkLicenseFor(DateFilterToolBar _this) {
        return _this.checkLicense();
    }

    static void updateFilterFor(DateFilterToolBar _this, FilterColumn filtercolumn,
            LinkedList linkedlist) {
        _this.updateFilter(filtercolumn, linkedlist);
    }

    static JComboBox getStatusComboFor(DateFilterToolBar _this) {
        return _this.statusCombo;
    }

    static JComboBox getDateComboFor(DateFilterToolBar _this) {
        return _this.dateCombo;
    }

    static JComboBox getLevelComboFor(DateFilterToolBar _this) {
        return _this.levelCombo;
    }

    static JComboBox getResourceComboFor(DateFilterToolBar _this) {
        return _this.resourceCombo;
    }

    static boolean isSuppressed(DateFilterToolBar _this) {
        return _this.suppressEvents;
    }

    static LinkedList parseSelectionFor(DateFilterToolBar _this,
            String s) {
        return _this.parseSelection(s);
    }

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

	public static boolean debugFlag;

	// First decoding step for an encoded constant: single-character values are masked.
	private static char[] decodeChars(String value){
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 91;
		}
		return chars;
	}

	// Second decoding step: XOR with a five-value repeating key.
	private static String decodeString(char[] chars) {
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

		return new String(chars).intern();
	}

	
}
