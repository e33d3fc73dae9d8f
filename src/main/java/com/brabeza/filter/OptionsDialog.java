/*
 * Shows a modal settings dialog with four pages, picked from a list on its left, and moves setting
 * values between POGSettings and its controls. openDialogAt first calls loadSettings, which copies
 * stored values into static working fields. It then builds the single shared dialog on first use;
 * the page builders read those fields, so loading must come first. It then shows the dialog, and
 * refreshControls pushes the fields into the controls. The OK button runs saveSettings, which
 * reads the controls, validates and clamps them, and writes the values back. All controls and
 * values are static, so every caller shares one dialog state.
 */
package com.brabeza.filter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.spv.DateFormats;
import com.brabeza.spv.FormPanel;

/**
 * The dialog is its own listener: actionPerformed handles the three buttons and the override check
 * box, and valueChanged installs the page picked in the list.
 */
public class OptionsDialog extends JDialog implements ActionListener, ListSelectionListener {
    /**
     * The single dialog, created by the first successful openDialogAt and reused afterwards; later
     * openings only reload values and refresh its controls.
     */
    private static OptionsDialog instance;
    /**
     * The list index is the page number 0 to 3 used by selectPage and resetSettings.
     */
    private static JList sectionList;
    /**
     * Also serves as an in-progress marker: openDialogAt sets OK_OPTION just before showing the
     * modal dialog and returns early while it holds that value. Cancel stores CANCEL_OPTION; a
     * successful OK stores 1, which differs from OK_OPTION (0).
     */
    public static int dialogResult = JOptionPane.CANCEL_OPTION;
    /**
     * Button texts double as their action commands, because createButton sets both, so
     * actionPerformed compares event commands with these translated strings. Each constant is
     * built at class load through toXorChars, decodeChars and Translator.translate.
     */
    private static final String cancelCommand = Translator.translate(decodeChars(toXorChars("")));
    private static final String okCommand = Translator.translate(decodeChars(toXorChars("")));
    private static final String resetCommand = Translator.translate(decodeChars(toXorChars("")));
    /**
     * Texts for the icon label; buildSelectionPanel picks one from colorChoice, and getters expose
     * them to the rest of the package.
     */
    private static final String choiceOneValue = Translator.translate(decodeChars(toXorChars("")));
    private static final String choiceTwoValue = Translator.translate(decodeChars(toXorChars("")));
    private static final String choiceThreeValue = Translator.translate(decodeChars(toXorChars("")));
    /**
     * The page panel now in the content pane; selectPage removes it before adding the next one,
     * and the reset handler revalidates it.
     */
    private static JPanel currentPanel = null;
    private static FormPanel generalPanel = null;
    private static FormPanel selectionPanel = null;
    private static FormPanel datePanel = null;
    private static FormPanel accountPanel = null;
    /**
     * The account page puts labels in leftFieldPanel and inputs in rightFieldPanel, both inside
     * fieldsPanel; updatePasswordRow adds or removes the password row at the end of the two
     * columns.
     */
    private static FormPanel leftFieldPanel = null;
    private static FormPanel rightFieldPanel = null;
    private static FormPanel fieldsPanel = null;
    /**
     * The page shown; the reset handler's No branch resets only this page.
     */
    private static int selectedPage = 0;

    // dialog component objects
    private static NumberField pagesField = null;
    private static JRadioButton pageModeRadio = null;
    private static JRadioButton pageCountRadio = null;
    private static NumberField countField = null;
    private static JComboBox countUnitCombo = null;
    private static ButtonGroup modeGroup = null;
    private static JCheckBox autoSaveCheck = null;
    private static JComboBox themeCombo = null;
    private static JCheckBox compactCheck = null;
    private static JLabel iconLabel = null;
    private static JRadioButton optionRadioOne = null;
    private static JRadioButton optionRadioTwo = null;
    private static JRadioButton optionRadioThree = null;
    private static JRadioButton optionRadioFour = null;
    private static ButtonGroup optionGroup = null;
    private static JComboBox separatorCombo = null;
    private static JComboBox formatCombo = null;
    private static JRadioButton formatRadioFirst = null;
    private static JRadioButton formatRadioSecond = null;
    private static JRadioButton formatRadioThird = null;
    private static ButtonGroup formatGroup = null;
    private static JCheckBox sessionCheck = null;
    private static JCheckBox overrideCheck = null;
    private static JCheckBox showCheck = null;
    private static InputField usernameField = null;
    private static InputField hostField = null;
    private static InputField portField = null;
    private static JPasswordField passwordField = null;
    private static JCheckBox savePasswordCheck = null;
    private static JLabel passwordHintLabel = null;

    // dialog defaults
    private static Dimension fieldSize = new Dimension(180, 20);

    // settings to export after dialog closes
    private static String rangeMode;
    /**
     * Together with rangeMode above, these are working copies: loadSettings fills them from
     * POGSettings, the builders and refreshControls read them, and saveSettings refills them from
     * the controls before writing them back.
     */
    private static int pageLimit;
    private static int countValue;
    /**
     * countValue and altCountValue hold the count for the two unit choices of the count combo.
     * rangeMode records which one applies, using labelTable[5] for countValue and labelTable[7]
     * for altCountValue.
     */
    private static int altCountValue;
    private static String themeName;
    private static boolean compactEnabled;
    private static boolean autoSaveEnabled;
    private static String colorChoice;
    private static boolean overrideEnabled;
    private static boolean showEnabled;
    private static String formatValue;
    private static String formatKey;
    private static String dateSeparator;
    private static boolean sessionEnabled;
    private static String usernameValue;
    private static String hostValue;
    private static int portValue;
    private static String passwordValue;
    /**
     * Set when the dialog opens on page 3. While it is set, saveSettings rejects a username equal
     * to the default or shorter than 6 characters, and a host shorter than 3. Cancel, a successful
     * OK, reset and a close-box exit all clear it.
     */
    private static boolean passwordRequired = false;

    /**
     * Texts of the three date-format radio buttons; saveSettings compares the selected button's
     * action command against them to pick labelTable entry 1, 4 or 6 as the stored key.
     */
    private static final String formatFirstKey = Translator.translate(decodeChars(toXorChars("")));
    private static final String formatSecondKey = Translator.translate(decodeChars(toXorChars("")));
    private static final String formatThirdKey = Translator.translate(decodeChars(toXorChars("")));

    /**
     * A shared text table read by position. Entries serve as translation keys, layout constraints
     * (0, 13, 14), stored setting values (1, 4, 5, 6, 7) and labels, so the order of entries
     * matters to every method here.
     */
    private static final String[] labelTable = {decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars(""))};

    /**
     * Private so that only openDialogAt creates the dialog. It is modal, takes its title from
     * labelTable[41], and buildUi reads the static working fields, so loadSettings must already
     * have run.
     */
    private OptionsDialog(Frame parent) {
        super(parent, Translator.translate(labelTable[41]), true);
        buildUi();
    }

    /**
     * Opens the dialog on page 0.
     */
    public static boolean openDialog(Frame parent) {
        return openDialogAt(parent, 0);
    }

    /**
     * Returns true at once while dialogResult is OK_OPTION. Otherwise it loads the settings,
     * creates the dialog or refreshes the existing one, shows the requested page, and blocks in
     * setVisible until the dialog hides. It returns false only when loadSettings reports failure.
     */
    public static boolean openDialogAt(Frame parent, int pageIndex) {
        if (dialogResult == JOptionPane.OK_OPTION)
            return true;

        if (loadSettings()) {
            dialogResult = JOptionPane.OK_OPTION;

            if (null == instance) {
                instance = new OptionsDialog(parent);
                // On first creation buildUi has already run refreshControls, so a second refresh
                // happens only when BuildFlags.enabled is on.
                if (BuildFlags.enabled) refreshControls();
            } else {
                refreshControls();
            }

            // Page 3 holds accountPanel; opening there turns on the stricter username and host
            // check in saveSettings.
            if (pageIndex == 3) {
                passwordRequired = true;
            }

            instance.selectPage(pageIndex);
            instance.setLocationRelativeTo(parent);
            instance.setVisible(true);
            // If dialogResult still holds OK_OPTION, neither button handler changed it. Storing
            // CANCEL_OPTION lets the next call open the dialog instead of returning early.
            if (dialogResult == JOptionPane.OK_OPTION) { // closed by the window's close box
                passwordRequired = false;
                dialogResult = JOptionPane.CANCEL_OPTION;
            }
        } else {
            dialogResult = JOptionPane.CANCEL_OPTION;
            return false;
        }

        return true;
    }

    /**
     * Copies the stored values into the working fields. The date format comes from the current
     * data source when sessionEnabled is set and that source has date info; otherwise it comes
     * from POGSettings, and with BuildFlags.enabled the stored values win in both cases. Always
     * returns true.
     */
    private static boolean loadSettings() {
        rangeMode = POGSettings.rangeMode().get();
        pageLimit = POGSettings.pageLimit().get();
        countValue = POGSettings.countValue().get();
        altCountValue = POGSettings.altCountValue().get();
        themeName = POGSettings.themeName().get();
        compactEnabled = POGSettings.compactEnabled().get();
        autoSaveEnabled = POGSettings.autoSave().get();
        colorChoice = POGSettings.colorChoice().get();
        overrideEnabled = POGSettings.overrideBackground().get();
        showEnabled = POGSettings.showEnabled().get();
        sessionEnabled = POGSettings.sessionEnabled().get();

        com.brabeza.DataSource source = SPVFrame.getCurrentSource();
        if (sessionEnabled && null != source && null != source.getDateInfo()) {
            com.brabeza.DateInfo dateInfo = source.getDateInfo();

            // FormatMap.ordinalCases turns the source's first-format ordinal into a case number: 1
            // picks the first key, 2 the second, anything else the third. Without
            // BuildFlags.enabled each case breaks; with it the cases fall through, so the third
            // key is the one kept.
            switch (FormatMap.ordinalCases[dateInfo.getFormatFirst().ordinal()]) {
                case 1:
                    formatValue = formatFirstKey;
                    formatKey = labelTable[1];
                    if (!BuildFlags.enabled) {
                        break;
                    }
                case 2:
                    formatValue = formatSecondKey;
                    formatKey = labelTable[4];
                    if (!BuildFlags.enabled) {
                        break;
                    }
                default:
                    formatValue = formatThirdKey;
                    formatKey = labelTable[6];
            }

            // formatValue is replaced by what DateFormats.patternFor returns for the source's
            // value and the chosen key; the separator is also taken from the source.
            formatValue = DateFormats.patternFor(dateInfo.getValue(), formatValue);
            dateSeparator = dateInfo.getDateSeparator();
            if (BuildFlags.enabled) {
                formatValue = POGSettings.dateFormat().get();
                dateSeparator = POGSettings.dateSeparator().get();
                formatKey = POGSettings.dateFormatKey().get();
            }
        } else {
            formatValue = POGSettings.dateFormat().get();
            dateSeparator = POGSettings.dateSeparator().get();
            formatKey = POGSettings.dateFormatKey().get();
        }

        usernameValue = POGSettings.username().get();
        hostValue = POGSettings.host().get();
        portValue = POGSettings.port().get();
        passwordValue = POGSettings.password().get();

        // Rebuilds the format combo for the ticked format radio. On the first call the date
        // controls do not exist yet, so it does nothing.
        refreshDateChoices();

        return true;
    }

    /**
     * Reads the controls into the working fields, checks them and writes them to POGSettings. It
     * returns false and keeps the dialog open when the port is not a number or the
     * password-required check fails; both cases show the labelTable[8] warning. Both checks run
     * before any set call, so a rejected save writes nothing, although usernameValue and hostValue
     * are already overwritten.
     */
    private static boolean saveSettings() {
        usernameValue = usernameField.getText();
        hostValue = hostField.getText();
        try {
            // An empty or non-numeric port such as "80a" fails here, as does a number beyond the
            // int range.
            portValue = Integer.parseInt(portField.getText());
        } catch (NumberFormatException e) {
            ErrorLogger.alert(ErrorLogger.WARNING, labelTable[8]);
            return false;
        }
        // Example: with passwordRequired set, a username of 5 characters is rejected, and so is
        // any host of 2 characters, even when the port is valid.
        if (passwordRequired
                && (usernameValue.equals(POGSettings.username().getDefault()) || usernameValue.length() < 6 || hostValue.length() < 3)) {
            ErrorLogger.alert(ErrorLogger.WARNING, labelTable[8]);
            return false;
        }

        // The typed password is kept only when the save box is ticked and BuildFlags.enabled is
        // off; in every other case the password setting goes back to its default.
        if (savePasswordCheck.isSelected()) {
            passwordValue = new String(passwordField.getPassword());
            if (BuildFlags.enabled) {
                passwordValue = POGSettings.password().getDefault();
            }
        } else {
            passwordValue = POGSettings.password().getDefault();
        }

        // The mode group's action command sets the range mode. For the count radio
        // (labelTable[2]), the unit combo decides which counter gets the field value: the
        // labelTable[3] unit writes countValue with mode labelTable[5], and the other unit writes
        // altCountValue with mode labelTable[7]. An empty field counts as 1, while "12" gives 12.
        rangeMode = modeGroup.getSelection().getActionCommand();
        if (rangeMode.equals(Translator.translate(labelTable[2]))) {
            String unit = (String) countUnitCombo.getSelectedItem();
            String field = countField.getText();
            if (unit.equals(Translator.translate(labelTable[3]))) {
                countValue = field.length() > 0 ? Integer.parseInt(field) : 1;
                rangeMode = labelTable[5];
                if (BuildFlags.enabled) {
                    altCountValue = field.length() > 0 ? Integer.parseInt(field) : 1;
                    rangeMode = labelTable[7];
                }
            } else {
                altCountValue = field.length() > 0 ? Integer.parseInt(field) : 1;
                rangeMode = labelTable[7];
            }
        }

        // An empty page field counts as 1; the value is clamped to 1..100 further down.
        pageLimit = pagesField.getText().length() > 0 ? Integer.parseInt(pagesField.getText()) : 1;
        themeName = (String) themeCombo.getSelectedItem();
        compactEnabled = compactCheck.isSelected();
        autoSaveEnabled = autoSaveCheck.isSelected();
        colorChoice = optionGroup.getSelection().getActionCommand();
        overrideEnabled = overrideCheck.isSelected();
        showEnabled = showCheck.isSelected();
        // Maps the selected format radio to its stored key: the first text gives labelTable[1],
        // the second gives [4], and anything else gives [6]. With BuildFlags.enabled every branch
        // ends at [6].
        formatKey = formatGroup.getSelection().getActionCommand();
        if (formatKey.equals(formatFirstKey)) {
            formatValue = labelTable[1];
            if (BuildFlags.enabled) {
                if (formatKey.equals(formatSecondKey)) {
                    formatValue = labelTable[4];
                    if (BuildFlags.enabled) {
                        formatValue = labelTable[6];
                    }
                } else {
                    formatValue = labelTable[6];
                }
            }
        } else {
            if (formatKey.equals(formatSecondKey)) {
                formatValue = labelTable[4];
                if (BuildFlags.enabled) {
                    formatValue = labelTable[6];
                }
            } else {
                formatValue = labelTable[6];
            }
        }
        // The key is stored before formatValue is replaced by the concrete pattern for the combo's
        // selected index.
        POGSettings.dateFormatKey().set(formatValue);
        formatValue = DateFormats.patternFor(formatCombo.getSelectedIndex(), formatValue);
        dateSeparator = (String) separatorCombo.getSelectedItem();
        sessionEnabled = sessionCheck.isSelected();

        // Example: a page field of 0 becomes 1 and 250 becomes 100; both counts are raised to at
        // least 1.
        if (pageLimit < 1) {
            pageLimit = 1;
        }
        if (pageLimit > 100) {
            pageLimit = 100;
        }
        countValue = countValue < 1 ? 1 : countValue;
        altCountValue = altCountValue < 1 ? 1 : altCountValue;
        // Writes the working values; dateFormatKey was already written above.
        POGSettings.rangeMode().set(rangeMode);
        POGSettings.pageLimit().set(pageLimit);
        POGSettings.countValue().set(countValue);
        POGSettings.altCountValue().set(altCountValue);
        POGSettings.themeName().set(themeName);
        POGSettings.compactEnabled().set(compactEnabled);
        POGSettings.autoSave().set(autoSaveEnabled);
        POGSettings.colorChoice().set(colorChoice);
        POGSettings.dateFormat().set(formatValue);
        POGSettings.dateSeparator().set(dateSeparator);
        POGSettings.sessionEnabled().set(sessionEnabled);
        POGSettings.overrideBackground().set(overrideEnabled);
        POGSettings.showEnabled().set(showEnabled);
        POGSettings.username().set(usernameValue);
        POGSettings.host().set(hostValue);
        POGSettings.port().set(portValue);
        POGSettings.password().set(passwordValue);

        return true;
    }

    /**
     * Dispatches on the action command, which for the buttons is their translated text. Without
     * BuildFlags.enabled each matched branch returns; with it, control goes on to the later
     * comparisons.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        if (command.equals(cancelCommand)) {
            passwordRequired = false;
            setVisible(false);
            dialogResult = JOptionPane.CANCEL_OPTION;
            if (!BuildFlags.enabled) return;
        }

        if (command.equals(okCommand)) {
            if (saveSettings()) {
                passwordRequired = false;
                setVisible(false);
                // Stores 1 rather than OK_OPTION, so the close-box check in openDialogAt does not
                // treat this close as a close-box exit.
                dialogResult = 1;
            } else {
                // A failed save leaves the dialog open with the user's input intact so it can be
                // corrected.
                return;
            }
            if (!BuildFlags.enabled) return;
        }

        if (command.equals(resetCommand)) {
            passwordRequired = false;
            int resetResult = JOptionPane.showConfirmDialog(this, Translator.translate(labelTable[37]) + Translator.translate(labelTable[38]),
                    Translator.translate(labelTable[40]), JOptionPane.YES_NO_CANCEL_OPTION);
            switch (resetResult) {
                case JOptionPane.YES_OPTION:            // reset all options
                    // Resets pages 0 to 3 in turn. With BuildFlags.enabled off, each call also
                    // reloads and refreshes the controls. With it on, resetSettings(0) already
                    // falls through every case.
                    resetSettings(0);
                    resetSettings(1);
                    resetSettings(2);
                    resetSettings(3);

                    currentPanel.revalidate();
                    currentPanel.repaint();

                    if (BuildFlags.enabled) {
                        resetSettings(selectedPage);
                        currentPanel.revalidate();
                        currentPanel.repaint();
                    }
                    break;
                case JOptionPane.NO_OPTION:             // reset current panel options
                    resetSettings(selectedPage);
                    currentPanel.revalidate();
                    currentPanel.repaint();
                    break;
                default:                                // do nothing
                    break;
            }
            if (!BuildFlags.enabled) return;
        }

        // The override check box uses its label as its command. Toggling it enables or disables
        // the four option radios, and ticking it also shows an info alert.
        if (command.equals(Translator.translate(labelTable[16]))) {
            setOverrideFieldsEnabled();
            if (overrideCheck.isSelected()) {
                ErrorLogger.alert(ErrorLogger.INFO, labelTable[39]);
            }
        }
    }

    /**
     * The option radios can be used only while the override box is unticked.
     */
    private static void setOverrideFieldsEnabled() {
        boolean enabled = !overrideCheck.isSelected();

        optionRadioOne.setEnabled(enabled);
        optionRadioTwo.setEnabled(enabled);
        optionRadioThree.setEnabled(enabled);
        optionRadioFour.setEnabled(enabled);
    }

    /**
     * Swaps the page panel and syncs the list. Without BuildFlags.enabled each index 0 to 3
     * installs its own panel; with it, cases 0 to 2 fall through to the page 3 panel. Any other
     * index re-adds the previous panel.
     */
    private void selectPage(int index) {
        // remove the current panel if it exists
        if (null != currentPanel) {
            getContentPane().remove(currentPanel);
        }

        // select the designated panel
        selectedPage = index;
        switch (selectedPage) {
            case 0:
                currentPanel = generalPanel;
                if (!BuildFlags.enabled) break;
            case 1:
                currentPanel = selectionPanel;
                if (!BuildFlags.enabled) break;
            case 2:
                currentPanel = datePanel;
                if (!BuildFlags.enabled) break;
            case 3:
                currentPanel = accountPanel;
                break;
            default:
                break;
        }

        // labelTable[0] is the same layout constraint buildUi uses for the page slot.
        getContentPane().add(currentPanel, labelTable[0]);
        // When this changes the list selection, valueChanged calls back into selectPage once with
        // the same index. That nested call finds the index already selected, so no further event
        // follows.
        sectionList.setSelectedIndex(selectedPage);
        currentPanel.revalidate();
        currentPanel.repaint();
    }

    /**
     * Runs for user clicks and for the selection set in selectPage, reinstalling the selected page
     * each time.
     */
    public void valueChanged(ListSelectionEvent event) {
        selectPage(sectionList.getSelectedIndex());
    }

    /**
     * Resets one page's stored settings to their defaults, then reloads the working fields and the
     * controls. Without BuildFlags.enabled only that page is reset; with it, the cases fall
     * through, so that page and all later ones are reset before the default case reloads. Any
     * other index only reloads. Page 2 resets dateFormat and sessionEnabled only.
     */
    private void resetSettings(int panelIndex) {
        switch (panelIndex) {
            case 0:
                POGSettings.rangeMode().reset();
                POGSettings.pageLimit().reset();
                POGSettings.countValue().reset();
                POGSettings.altCountValue().reset();
                POGSettings.themeName().reset();
                POGSettings.compactEnabled().reset();
                POGSettings.autoSave().reset();
                if (!BuildFlags.enabled) {
                    loadSettings();
                    refreshControls();
                    break;
                }
            case 1:
                POGSettings.colorChoice().reset();
                POGSettings.overrideBackground().reset();
                POGSettings.showEnabled().reset();
                if (!BuildFlags.enabled) {
                    loadSettings();
                    refreshControls();
                    break;
                }
            case 2:
                POGSettings.dateFormat().reset();
                POGSettings.sessionEnabled().reset();
                if (!BuildFlags.enabled) {
                    loadSettings();
                    refreshControls();
                    break;
                }
            case 3:
                POGSettings.username().reset();
                POGSettings.host().reset();
                POGSettings.port().reset();
                POGSettings.password().reset();
                if (!BuildFlags.enabled) {
                    loadSettings();
                    refreshControls();
                    break;
                }
            default:
                loadSettings();
                refreshControls();
        }
    }

    /**
     * Pushes the working fields into the controls; the date part reads POGSettings directly
     * instead. All panels must already exist, so it runs only from buildUi onward.
     */
    private static void refreshControls() {
        // reset page range panel
        boolean modePages = rangeMode.equals(Translator.translate(labelTable[25]));
        // Page mode is chosen only when rangeMode equals the translated labelTable[25]; any other
        // mode selects the count radio.
        pageModeRadio.setSelected(modePages);
        pageCountRadio.setSelected(!modePages);
        pagesField.setText(Integer.toString(pageLimit));
        // Mode labelTable[7] shows altCountValue and every other mode shows countValue; with
        // BuildFlags.enabled, countValue is shown in both cases.
        if (rangeMode.equals(labelTable[7])) {
            countField.setText(Integer.toString(altCountValue));
            countUnitCombo.setSelectedItem(labelTable[7]);
            if (BuildFlags.enabled) {
                countField.setText(Integer.toString(countValue));
                countUnitCombo.setSelectedItem(labelTable[5]);
            }
        } else {
            countField.setText(Integer.toString(countValue));
            countUnitCombo.setSelectedItem(labelTable[5]);
        }

        // reset remaining general options
        themeCombo.setSelectedItem(themeName);
        compactCheck.setSelected(compactEnabled);
        autoSaveCheck.setSelected(autoSaveEnabled);

        // reset selection panel
        colorSelection:
        {
            // Labelled block. Without BuildFlags.enabled, the first matching choice ticks its
            // radio and leaves the block, and a choice matching none of entries 22, 20 and 21
            // ticks optionRadioOne. With the flag on, optionRadioOne always ends up selected.
            if (colorChoice.equals(Translator.translate(labelTable[22]))) {
                optionRadioTwo.setSelected(true);
                if (!BuildFlags.enabled) break colorSelection;
            }
            if (colorChoice.equals(Translator.translate(labelTable[20]))) {
                optionRadioThree.setSelected(true);
                if (!BuildFlags.enabled) break colorSelection;
            }
            if (colorChoice.equals(Translator.translate(labelTable[21]))) {
                optionRadioFour.setSelected(true);
                if (BuildFlags.enabled) {
                    optionRadioOne.setSelected(true);
                }
            } else {
                optionRadioOne.setSelected(true);
            }
        }

        // reset date panel
        String formatKeyText = POGSettings.dateFormatKey().get();
        // The radio whose labelTable entry equals the stored format key is ticked.
        formatRadioFirst.setSelected(formatKeyText.equals(labelTable[1]));
        formatRadioSecond.setSelected(formatKeyText.equals(labelTable[4]));
        formatRadioThird.setSelected(formatKeyText.equals(labelTable[6]));
        // A detected format id selects the combo by index. When detection returns -1, or when
        // BuildFlags.enabled is on, the combo is then set from the pattern of the stored key.
        int formatId = DateFormats.detectFormatId();
        if (formatId != -1) {
            formatCombo.setSelectedIndex(formatId);
            if (BuildFlags.enabled) {
                formatCombo.setSelectedItem(DateFormats.patternOf(POGSettings.dateFormatKey().get()));
            }
        } else {
            formatCombo.setSelectedItem(DateFormats.patternOf(POGSettings.dateFormatKey().get()));
        }
        String separator = POGSettings.dateSeparator().get();
        separatorCombo.setSelectedItem(separator);
        overrideCheck.setSelected(overrideEnabled);
        setOverrideFieldsEnabled();
        showCheck.setSelected(showEnabled);

        // reset password panel
        usernameField.setText(usernameValue);
        hostField.setText(hostValue);
        portField.setText(Integer.toString(portValue));
        // A default password is shown as empty, which also unticks the save box; a non-empty
        // password ticks it, and updatePasswordRow then shows or hides the password row to match.
        if (POGSettings.password().isDefault()) passwordValue = "";
        savePasswordCheck.setSelected(!passwordValue.equals(""));
        passwordField.setText(passwordValue);
        updatePasswordRow();
    }

    // ## Construction ##------------------------------------------------------------------------

    private void buildUi() {
        // The size is scaled through AppUtils.scaleValue, and the dialog cannot be resized.
        setResizable(false);
        setSize((int) AppUtils.scaleValue(430.0F), (int) AppUtils.scaleValue(320.0F));

        // Build the category list panel
        Vector choices = new Vector();
        // The entries are added in page order 0 to 3, matching the cases in selectPage.
        choices.add(Translator.translate(labelTable[10]));
        choices.add(Translator.translate(labelTable[11]));
        choices.add(Translator.translate(labelTable[15]));
        choices.add(Translator.translate(labelTable[12]));
        sectionList = new JList(choices);
        JScrollPane listScroller = new JScrollPane(sectionList);
        listScroller.setPreferredSize(new Dimension(120, 40));
        listScroller.setAlignmentX(Component.LEFT_ALIGNMENT);
        JPanel listPanel = new JPanel();
        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.PAGE_AXIS));
        JLabel listLabel = new JLabel(Translator.translate(labelTable[9]));
        listLabel.setLabelFor(sectionList);
        listPanel.add(listLabel);
        listPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        listPanel.add(listScroller);
        listPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Build the options panels
        buildPanels();
        // Runs before the list listener is attached, so selecting index 0 here triggers no
        // callback. The panel it adds is added again below under the same constraint, and
        // Container.add first removes a component from its current parent, so only one copy
        // remains.
        selectPage(0);

        // Build the button panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        JButton resetButton = createButton(resetCommand);
        JButton closeButton = createButton(cancelCommand);
        JButton acceptButton = createButton(okCommand);
        buttonPanel.add(resetButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(acceptButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(closeButton);

        // Assemble the UI
        Container contentPane = getContentPane();
        contentPane.add(listPanel, labelTable[14]);
        contentPane.add(currentPanel, labelTable[0]);
        contentPane.add(buttonPanel, labelTable[13]);

        sectionList.addListSelectionListener(this);
        // Pressing Enter triggers the OK button through the root pane's default button.
        getRootPane().setDefaultButton(acceptButton);
        // Fills the controls from the working fields; on first creation openDialogAt relies on
        // this refresh.
        refreshControls();
    }

    private void buildPanels() {
        // The text width is 220 scaled units, widened by 1.3 when AppUtils.isSupportedLocale() is
        // true. Example: if scaleValue returns 220, the width becomes 286.
        double fieldScale = AppUtils.isSupportedLocale() ? 1.3 : 1.0;
        Dimension textSize = new Dimension((int) (AppUtils.scaleValue(220.0F) * fieldScale), 30);
        int titleGap = 12;
        buildGeneralPanel(textSize, titleGap);
        buildSelectionPanel(textSize, titleGap);
        buildDatePanel(textSize, titleGap);
        buildAccountPanel(textSize, titleGap);
    }

    /**
     * Lays out labels and inputs as two columns inside fieldsPanel, with spacers after each label
     * and gaps after each input. The password field and its hint label are created here but not
     * added: updatePasswordRow adds them when the save box is ticked.
     */
    private void buildAccountPanel(Dimension fieldSize, int titleGap) {
        accountPanel = createPanel();
        int leftWidth = (int) AppUtils.scaleValue(65.0F);
        int rightWidth = (int) AppUtils.scaleValue(160.0F);
        int columnHeight = (int) AppUtils.scaleValue(150.0F);
        int rowGap = (int) AppUtils.scaleValue(15.0F);
        leftFieldPanel = new FormPanel(new Dimension(leftWidth, columnHeight), 1);
        rightFieldPanel = new FormPanel(new Dimension(rightWidth, columnHeight), 1);
        fieldsPanel = new FormPanel(new Dimension(fieldSize.width, 200), 0);

        leftFieldPanel.addComponent(AppUtils.verticalSpacer((int) AppUtils.scaleValue(4.0F)));
        leftFieldPanel.addLabel(Translator.translate(labelTable[44]));
        leftFieldPanel.addComponent(AppUtils.verticalSpacer(rowGap));
        usernameField = new InputField(this, null);
        rightFieldPanel.addComponent(usernameField);
        rightFieldPanel.addComponent(AppUtils.verticalGap());
        leftFieldPanel.addLabel(Translator.translate(labelTable[46]));
        leftFieldPanel.addComponent(AppUtils.verticalSpacer(rowGap));
        hostField = new InputField(this, null);
        rightFieldPanel.addComponent(hostField);
        rightFieldPanel.addComponent(AppUtils.verticalGap());
        leftFieldPanel.addLabel(Translator.translate(labelTable[42]));
        leftFieldPanel.addComponent(AppUtils.verticalSpacer(rowGap));
        portField = new InputField(this, null);
        rightFieldPanel.addComponent(portField);
        rightFieldPanel.addComponent(AppUtils.verticalGap());
        passwordField = new SecureInputField(this, null);
        passwordField.enableInputMethods(true);
        savePasswordCheck = new JCheckBox(Translator.translate(labelTable[43]));
        UseDefaultListener savePasswordListener = new UseDefaultListener(this);
        savePasswordCheck.addActionListener(savePasswordListener);
        passwordHintLabel = new JLabel(Translator.translate(labelTable[45]) + labelTable[32]);

        fieldsPanel.addComponent(leftFieldPanel);
        fieldsPanel.addComponent(rightFieldPanel);
        accountPanel.addComponents(new Component[]{
                createLabel(Translator.translate(labelTable[12])),
                Box.createVerticalStrut(titleGap),
                fieldsPanel,
                savePasswordCheck});
    }

    /**
     * Adds the hint label and the password field at the end of the two columns when the save box
     * is ticked, and removes them otherwise. With BuildFlags.enabled they are removed straight
     * after being added, so the row stays hidden. Removing a component that is not a child does
     * nothing, so calling this again while unticked changes nothing.
     */
    private static void updatePasswordRow() {
        if (savePasswordCheck.isSelected()) {
            leftFieldPanel.addComponent(passwordHintLabel);
            rightFieldPanel.addComponent(passwordField);
            if (BuildFlags.enabled) {
                leftFieldPanel.remove(passwordHintLabel);
                rightFieldPanel.remove(passwordField);
            }
        } else {
            leftFieldPanel.remove(passwordHintLabel);
            rightFieldPanel.remove(passwordField);
        }

        leftFieldPanel.revalidate();
        leftFieldPanel.repaint();
        fieldsPanel.revalidate();
        fieldsPanel.repaint();
    }

    /**
     * Builds the range, save, theme and display rows from the working fields, so loadSettings must
     * have run before this.
     */
    private void buildGeneralPanel(Dimension fieldSize, int titleGap) {
        generalPanel = createPanel();
        FormPanel scaleOption = new FormPanel(fieldSize, 0);
        FormPanel optionsPanel = new FormPanel(fieldSize, 0);
        FormPanel savePanel = new FormPanel(fieldSize, 0);
        FormPanel themePanel = new FormPanel(fieldSize, 0);
        FormPanel displayPanel = new FormPanel(fieldSize, 0);

        pageModeRadio = scaleOption.addRadioButton(Translator.translate(labelTable[25]),
                (rangeMode.equals(Translator.translate(labelTable[25]))));
        // A labelTable[32] suffix is appended to the visible text of each range radio after it is
        // created.
        StringBuffer pageModeText = new StringBuffer(pageModeRadio.getText());
        pageModeText.append(labelTable[32]);
        pageModeRadio.setText(pageModeText.toString());
        scaleOption.addLabel(Translator.translate(labelTable[35]));
        pagesField = scaleOption.addNumberField(Integer.toString(pageLimit),
                1, 100, 3);
        scaleOption.addLabel(Translator.translate(labelTable[33]));
        scaleOption.setLayout(new BoxLayout(scaleOption, BoxLayout.X_AXIS));

        // values below one are shown as zero
        if (countValue < 1) countValue = 0;
        if (altCountValue < 1) altCountValue = 0;
        pageCountRadio = optionsPanel.addRadioButton(Translator.translate(labelTable[2]),
                (rangeMode.equals(labelTable[5]) || rangeMode.equals(labelTable[7])));
        StringBuffer pageCountText = new StringBuffer(pageCountRadio.getText());
        pageCountText.append(labelTable[32]);
        pageCountRadio.setText(pageCountText.toString());
        optionsPanel.addLabel(Translator.translate(labelTable[34]));
        Vector unitChoices = new Vector();
        unitChoices.add(Translator.translate(labelTable[3]));
        unitChoices.add(Translator.translate(labelTable[30]));
        String fieldValue = "";
        String choiceValue = "";
        // As in refreshControls, mode labelTable[7] shows altCountValue with the second unit; any
        // other mode, or BuildFlags.enabled, shows countValue with the first unit.
        if (rangeMode.equals(labelTable[7])) {
            fieldValue = Integer.toString(altCountValue);
            choiceValue = Translator.translate(labelTable[30]);
            if (BuildFlags.enabled) {
                fieldValue = Integer.toString(countValue);
                choiceValue = Translator.translate(labelTable[3]);
            }
        } else {
            fieldValue = Integer.toString(countValue);
            choiceValue = Translator.translate(labelTable[3]);
        }
        countField = optionsPanel.addNumberField(fieldValue, 1, 100, 3);
        optionsPanel.addLabel(" ");
        countUnitCombo = optionsPanel.addComboBox(unitChoices, choiceValue);
        CountItemListener comboListener = new CountItemListener(this);
        countUnitCombo.addItemListener(comboListener);
        // Overrides the selections passed to addRadioButton so that exactly one range radio is on
        // before both join modeGroup.
        boolean modePages = rangeMode.equals(Translator.translate(labelTable[25]));
        pageModeRadio.setSelected(modePages);
        pageCountRadio.setSelected(!modePages);
        modeGroup = new ButtonGroup();
        modeGroup.add(pageModeRadio);
        modeGroup.add(pageCountRadio);

        autoSaveCheck = savePanel.addCheckBox(Translator.translate(labelTable[29]), autoSaveEnabled);

        Vector themeChoices = new Vector();
        themeChoices.add(Translator.translate(labelTable[27]));
        themeChoices.add(Translator.translate(labelTable[28]));
        themePanel.addLabel(Translator.translate(labelTable[26]));
        themeCombo = themePanel.addComboBox(themeChoices, themeName);
        themePanel.addLabel(Translator.translate(labelTable[31]));

        compactCheck = displayPanel.addCheckBox(Translator.translate(labelTable[24]), compactEnabled);
        generalPanel.addComponents(new Component[]{
                createLabel(Translator.translate(labelTable[36])),
                Box.createVerticalStrut(titleGap),
                scaleOption,
                optionsPanel,
                savePanel,
                themePanel,
                displayPanel,});
    }

    /**
     * Picks the icon label text from colorChoice: the first choice gives an empty text, and the
     * next three give choiceOneValue to choiceThreeValue. A choice matching none of them leaves
     * the text empty.
     */
    private void buildSelectionPanel(Dimension fieldSize, int titleGap) {
        selectionPanel = createPanel();
        FormPanel colorPanel = new FormPanel(fieldSize, 0);
        String firstChoice = Translator.translate(labelTable[23]);
        String secondChoice = Translator.translate(labelTable[22]);
        String thirdChoice = Translator.translate(labelTable[20]);
        String fourthChoice = Translator.translate(labelTable[21]);
        String iconSelectedValue = "";
        iconChoice:
        {
            if (colorChoice.equals(firstChoice)) {
                iconSelectedValue = "";
                if (!BuildFlags.enabled) break iconChoice;
            }
            if (colorChoice.equals(secondChoice)) {
                iconSelectedValue = choiceOneValue;
                if (!BuildFlags.enabled) break iconChoice;
            }
            if (colorChoice.equals(thirdChoice)) {
                iconSelectedValue = choiceTwoValue;
                if (!BuildFlags.enabled) break iconChoice;
            }
            if (colorChoice.equals(fourthChoice)) {
                iconSelectedValue = choiceThreeValue;
            }
        }
        // The icon image is loaded from the application directory joined with labelTable[19].
        iconLabel = colorPanel.addLabel(iconSelectedValue, new ImageIcon(AppUtils.getAppDir() + labelTable[19]));
        optionRadioOne = colorPanel.addRadioButton(firstChoice, colorChoice.equals(firstChoice));
        optionRadioTwo = colorPanel.addRadioButton(secondChoice, colorChoice.equals(secondChoice));
        optionRadioThree = colorPanel.addRadioButton(thirdChoice, colorChoice.equals(thirdChoice));
        optionRadioFour = colorPanel.addRadioButton(fourthChoice, colorChoice.equals(fourthChoice));
        optionGroup = new ButtonGroup();
        optionGroup.add(optionRadioOne);
        optionGroup.add(optionRadioTwo);
        optionGroup.add(optionRadioThree);
        optionGroup.add(optionRadioFour);
        // Each option radio gets its own listener instance, built with this dialog.
        ActionListener listener = new OptionOneListener(this);
        optionRadioOne.addActionListener(listener);
        listener = new OptionTwoListener(this);
        optionRadioTwo.addActionListener(listener);
        listener = new OptionThreeListener(this);
        optionRadioThree.addActionListener(listener);
        listener = new OptionFourListener(this);
        optionRadioFour.addActionListener(listener);

        FormPanel bgPanel = new FormPanel(fieldSize, 0);
        overrideCheck = bgPanel.addCheckBox(Translator.translate(labelTable[16]), overrideEnabled);
        // The dialog itself handles this check box; see actionPerformed.
        overrideCheck.addActionListener(this);

        FormPanel visiblePanel = new FormPanel(fieldSize, 0);
        showCheck = visiblePanel.addCheckBox(Translator.translate(labelTable[18]), showEnabled);

        selectionPanel.addComponents(new Component[]{
                createLabel(Translator.translate(labelTable[17])),
                Box.createVerticalStrut(titleGap),
                iconLabel,
                optionRadioOne,
                optionRadioTwo,
                optionRadioThree,
                optionRadioFour,
                bgPanel,
                visiblePanel});
    }

    /**
     * The format radios start unticked; refreshControls later ticks the one that matches the
     * stored key. The format combo starts with the list DateFormats.formatAll gives for the
     * current time and the stored key, and refreshDateChoices rebuilds that list for the ticked
     * radio.
     */
    private void buildDatePanel(Dimension fieldSize, int titleGap) {
        datePanel = createPanel();
        datePanel.add(createLabel(Translator.translate(labelTable[15])));
        datePanel.add(Box.createVerticalStrut(titleGap));
        datePanel.addLabel(Translator.translate(labelTable[49]));
        formatRadioFirst = datePanel.addRadioButton(formatFirstKey, false);
        formatRadioSecond = datePanel.addRadioButton(formatSecondKey, false);
        formatRadioThird = datePanel.addRadioButton(formatThirdKey, false);
        FormatRadioListener formatListener = new FormatRadioListener(this);
        formatRadioFirst.addActionListener(formatListener);
        formatRadioSecond.addActionListener(formatListener);
        formatRadioThird.addActionListener(formatListener);
        formatGroup = new ButtonGroup();
        formatGroup.add(formatRadioFirst);
        formatGroup.add(formatRadioSecond);
        formatGroup.add(formatRadioThird);

        String pattern = POGSettings.dateFormat().get();
        String separator = POGSettings.dateSeparator().get();
        Vector formatChoices = DateFormats.formatAll(Calendar.getInstance().getTime(), POGSettings.dateFormatKey().get());
        FormPanel formatItemPanel = new FormPanel(fieldSize, 0);
        formatCombo = formatItemPanel.addComboBox(formatChoices, pattern);
        FormPanel separatorPanel = new FormPanel(fieldSize, 0);
        separatorPanel.addLabel(labelTable[48]);
        separatorCombo = separatorPanel.addComboBox(Translator.dateSeparators, separator);
        // The separator listener receives the separator that was stored when the page was built.
        LocaleListener separatorListener = new LocaleListener(this, separator);
        separatorCombo.addItemListener(separatorListener);

        datePanel.add(separatorPanel);
        datePanel.add(formatItemPanel);
        datePanel.add(Box.createVerticalStrut(titleGap));

        FormPanel sessionPanel = new FormPanel(fieldSize, 0);
        sessionCheck = sessionPanel.addCheckBox(labelTable[47], sessionEnabled);
        datePanel.add(sessionCheck);
    }

    /**
     * Every page uses this fixed 240 by 200 panel with a 25-pixel top margin.
     */
    private FormPanel createPanel() {
        FormPanel panel = new FormPanel(new Dimension(240, 200), 1);
        panel.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 10));
        return panel;
    }

    /**
     * Text and action command are the same string, which is what actionPerformed compares against.
     */
    private JButton createButton(String text) {
        JButton button = new JButton(text);
        button.setActionCommand(text);
        button.addActionListener(this);
        return button;
    }

    /**
     * Copies the default label font in bold at the same size; used for page titles.
     */
    private JLabel createLabel(String text) {
        JLabel label = new JLabel(text);
        Font labelFont = label.getFont();
        Font boldLabelFont = new Font(labelFont.getName(), Font.BOLD, labelFont.getSize());
        label.setFont(boldLabelFont);
        return label;
    }

    /**
     * Rebuilds the format combo for the key of the ticked radio and tries to keep the previous
     * index. Before buildDatePanel has run, formatCombo is null and nothing happens. With
     * BuildFlags.enabled the key is always labelTable[6], only the first formatted item is added,
     * and the selection is then set by pattern as well as by index.
     */
    private static void refreshDateChoices() {
        String selectedFormat = "";

        if (null != formatCombo) {
            if (formatRadioFirst.isSelected()) {
                selectedFormat = labelTable[1];
                if (BuildFlags.enabled) {
                    if (formatRadioSecond.isSelected()) {
                        selectedFormat = labelTable[4];
                        if (BuildFlags.enabled) {
                            selectedFormat = labelTable[6];
                        }
                    } else {
                        selectedFormat = labelTable[6];
                    }
                }
            } else if (formatRadioSecond.isSelected()) {
                selectedFormat = labelTable[4];
                if (BuildFlags.enabled) {
                    selectedFormat = labelTable[6];
                }
            } else {
                selectedFormat = labelTable[6];
            }
            // The index is read before removeAllItems, which clears the selection.
            int selectedId = formatCombo.getSelectedIndex();
            formatCombo.removeAllItems();
            Vector dateItems = DateFormats.formatAll(Calendar.getInstance().getTime(), selectedFormat);
            for (Iterator i = dateItems.iterator(); i.hasNext(); ) {
                String item = (String) i.next();
                formatCombo.addItem(item);
                if (BuildFlags.enabled) break;
                if (!BuildFlags.enabled) continue;
            }
            // Without BuildFlags.enabled a restored index ends the method; the selection is set by
            // pattern only when there was no index or the flag is on.
            if (selectedId != -1) {
                formatCombo.setSelectedIndex(selectedId);
                if (!BuildFlags.enabled) {
                    return;
                }
            }
            formatCombo.setSelectedItem(DateFormats.patternOf(selectedFormat));
        }
    }

    /**
     * The package-level wrappers and getters below give other classes in this package access to
     * the static state.
     */
    static void refreshPasswordRow() {
        updatePasswordRow();
    }

    static int getAltCountValue() {
        return altCountValue;
    }

    static NumberField getCountField() {
        return countField;
    }

    static int getCountValue() {
        return countValue;
    }

    static JLabel getIconLabel() {
        return iconLabel;
    }

    static String getChoiceOneValue() {
        return choiceOneValue;
    }

    static String getChoiceTwoValue() {
        return choiceTwoValue;
    }

    static String getChoiceThreeValue() {
        return choiceThreeValue;
    }

    static void refreshDates() {
        refreshDateChoices();
    }

    static JComboBox getSeparatorCombo() {
        return separatorCombo;
    }

    /**
     * Returns the shared Dimension itself, so a caller that changes it changes it for every later
     * caller.
     */
    static Dimension getFieldSize() {
        return fieldSize;
    }

    // First stage of the string decoding: single-character strings get their only character masked
    private static char[] toXorChars(String strSrc) {
        // toCharArray gives a fresh array, so masking it leaves the argument string unchanged.
        char[] tmpStr = strSrc.toCharArray();
        int length;
        do {
            length = tmpStr.length;
            // The do-while body runs once: any length other than 1, including 0, returns the array
            // untouched.
            if (length != 1) {
                return tmpStr;
            }
        } while (length == 0);
        tmpStr[0] ^= 0x5c;
        return tmpStr;
    }

    // Second stage: each character is XORed with a key repeating every five positions
    private static String decodeChars(char[] tmpStr) {
        // Works in place on the array it is given, so the caller's array is changed too.
        int length = tmpStr.length;
        int index = 0;
        while (index < length) {
            int key;
            // Example: index 7 uses key 46, since 7 % 5 = 2.
            switch (index % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 71;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 92;
                    break;
            }
            tmpStr[index] = (char) (tmpStr[index] ^ key);
            index++;
        }
        String corrected = new String(tmpStr);
        // The result is interned, so equal results from different calls are the same String
        // instance.
        return corrected.intern();

    }

}
