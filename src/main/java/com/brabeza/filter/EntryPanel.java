package com.brabeza.filter;

import com.brabeza.Amount;
import com.brabeza.AssetType;
import com.brabeza.Ledger;
import com.brabeza.spv.DateFormats;
import com.brabeza.spv.FormPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Data entry panel. It shows a mode selection card and, depending on the
 * selected mode, one of three entry cards whose input is passed to the
 * validator of the current ledger.
 */
@SuppressWarnings("serial")
public class EntryPanel extends FormPanel implements ActionListener {
	public static int level = 2;
	
	/** Select-panel choice that opens the first entry card */
	private final static String modeOneCommand;
	/** Select-panel choice that opens the second entry card */
	private final static String modeTwoCommand;
	/** Select-panel choice that opens the third entry card */
	private final static String modeThreeCommand;
	/** Return to the mode selection card */
	private final static String resetCommand;
	/** Apply new setting to panel */
	private final static String applyCommand;
	/** Show help for panel */
	private final static String helpCommand;
	/** Quantity unit choices */
	private final static String choiceOne, choiceTwo, choiceThree, choiceFour, choiceFive;
	/** The submit button label while idle */
	private final static String idleText;
	/** The submit button label while active */
	private final static String activeText;
    /** The unit choices offered in the combo box */
    private static Vector<String> choices = new Vector<String>();
    /**
     * Initializes the command strings and the unit choices.
     */
    static {
		modeOneCommand = Messages.getString(xorDecode(toXorChars("")));
		modeTwoCommand = Messages.getString(xorDecode(toXorChars("")));
		modeThreeCommand = Messages.getString(xorDecode(toXorChars("")));
		resetCommand = Messages.getString(xorDecode(toXorChars("")));
		applyCommand = Messages.getString(xorDecode(toXorChars("")));
		helpCommand = Messages.getString(xorDecode(toXorChars("")));
		choiceOne = Messages.getString(xorDecode(toXorChars("")));
		choiceTwo = Messages.getString(xorDecode(toXorChars("")));
		choiceThree = Messages.getString(xorDecode(toXorChars("")));
		choiceFour = Messages.getString(xorDecode(toXorChars("")));
		choiceFive = Messages.getString(xorDecode(toXorChars("")));
		idleText = Messages.getString(xorDecode(toXorChars("")));
		activeText = Messages.getString(xorDecode(toXorChars("")));
        choices.add(choiceOne);
        choices.add(choiceTwo);
        choices.add(choiceThree);
        choices.add(choiceFour);
        choices.add(choiceFive);
    }

    /** A single instance of the Entry panel used for this application. */
    private static EntryPanel instance = null;

    /**
	 * SelectMode entry panel used to prompt for editing mode to employ when
	 * entering supporting data.
	 */
	private static FormPanel cardZero = null;
	/** Entry card for mode 1 */
	private static FormPanel cardOne = null;
	/** Entry card for mode 2 */
	private static FormPanel cardTwo = null;
	/** Entry card for mode 3 */
	private static FormPanel cardThree = null;
	/** Common button panel for all cards */
	private static FormPanel buttonPanel = null;
	/** Edit mode button group */
	private static ButtonGroup modeGroup = null;
	/** Update the panel card */
	private static JButton applyButton = null;
	/** Return to the mode selection card */
	private static JButton resetButton = null;
	/** Load help manual */
	private static JButton helpButton = null;
	/** Perform data validation */
	private static JButton submitButton = null;
	
    /** Current Ledger instance associated with this entry panel. */
    private static Ledger ledger;
	/** The current field edit mode set for this entry panel. */
	private static int mode = 1;
	/** The size to use for each row in pixels. */
	private static Dimension rowSize = new Dimension(680, 22);
	/** The layout to use for each of the card rows. */
	private static FormPanel dateRow = null;
	private static FormPanel typeRow = null;
	private static FormPanel amountRow = null;
	private static FormPanel countRow = null;
	private static FormPanel buttonRow = null;
	private static FormPanel titleRow = null;
    /** The input field where the date will be entered. */
    private static InputField dateField = null;
    /** The input field that holds the second date. */
    private static InputField secondDateField = null;
    /** The first numeric input field of the entry cards. */
    private static NumberField amountField = null;
    /** The second input field of the entry cards. */
    private static NumberField quantityField = null;
    /** Unit choices combo box. */
    private static JComboBox unitCombo = new JComboBox();
	/** Date format hint shown beside the date input field. */
	private static JLabel startLabel = null;
	/** Date format hint shown beside the second input field. */
	private static JLabel endLabel = null;
	/** The size of labels to use in the panel. */
	private final static Dimension labelSize = new Dimension((int)AppUtils.scaleValue(180.0f), 22);
	/** The size of buttons to use in the panel. */
	private final static Dimension buttonSize = new Dimension((int)AppUtils.scaleValue(60.0f), 22);
	/** The minimum height of space to use between input field rows. */
	private final static Dimension spacerSize = new Dimension(0, 3);
    private static final String[] messages =  {
        xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars(""))
        , xorDecode(toXorChars("")) };

	private static String xorDecode(char[] chars) {
		int pos = 0;
		for (char ch : chars) {
			int key;
			switch ( pos % 5) {
			case 0: {
				key = 0x74;
				break;
			}
			case 1: {
				key = '/';
				break;
			}
			case 2: {
				key = '#';
				break;
			}
			case 3: {
				key = 0x13;
				break;
			}
			default: {
				key = 0x48;
				break;
			}
			}
			chars[pos++] = (char) (ch ^ key);
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String lit) {
		char[] chars = lit.toCharArray();
		if (chars.length < 2) {
			if (chars.length != 0) {
				chars[0] ^= 0x48;
			}
		}
		return chars;
	}

	public static boolean flag = false;

	/**
	 * Constructs an instance of this object that defines a new blank panel with
	 * a standard size specified by the caller.
	 * 
	 * @param size
	 *            The size of the panel for this object.
	 * @param hz
	 *            Passed on to each card panel
	 * @param vt
	 *            Passed on to each card panel
	 */
	public EntryPanel(Dimension size, int hz, int vt) {
		super(size, hz, vt);
		// size the standard panel
		cardZero = new FormPanel(new Dimension(1000, size.height), hz, vt);
		cardOne = new FormPanel(size, hz, vt);
		cardTwo = new FormPanel(size, hz, vt);
		cardThree = new FormPanel(size, hz, vt);
		instance = this;
		dateField = new InputField(this, null);
		secondDateField = new InputField(this, null);
		initPanels();
	}

	/**
	 * Initializes components used by each card panel.
	 * 
	 */
	private void initPanels() {
		dateRow = new FormPanel(rowSize, 0);
		typeRow = new FormPanel(rowSize, 0);
		amountRow = new FormPanel(rowSize, 0);
		countRow = new FormPanel(rowSize, 0);
		buttonRow = new FormPanel(rowSize, 0);
		titleRow = new FormPanel(rowSize, 0);
		applyButton = AppUtils.createButton(applyCommand, this);
		buttonPanel = new FormPanel(rowSize, 0);
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		SubmitAction act = new SubmitAction(this, idleText);
		submitButton = new JButton(act);
		helpButton = AppUtils.createButton(helpCommand, this);
		resetButton = AppUtils.createButton(resetCommand, this);
		mode = 0;
		refresh();
		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		buttonPanel.add(helpButton);
	}

	private static String formatPattern() {
		String pattern;
		pattern = DateFormats.getDateFormat().toPattern();
		return messages[10] + pattern.toLowerCase() + messages[11];
	}

	/**
		 * This method triggers a refresh of the appropriate card panel.
		 */
	private static void refresh() {
		setMode(mode);
	}

	/**
	 * Presents the appropriate set of entry card panels based on the edit mode
	 * argument provided.
	 * 
	 * @param mode
	 *            The edit mode for the current data entry card panel.
	 */
	public static void setMode(int mode) {
		EntryPanel.mode = mode;
		instance.setVisible(false);
		instance.removeAll();
		String formatPattern = DateFormats.getDateFormat().toPattern();
		startLabel = new JLabel(messages[10] + formatPattern.toLowerCase() + messages[11]);
		endLabel = new JLabel(messages[10] + formatPattern.toLowerCase() + messages[11]);
		titleRow.removeAll();
		dateRow.removeAll();
		typeRow.removeAll();
		amountRow.removeAll();
		countRow.removeAll();
		buttonRow.removeAll();
		resetStatus();
		switch (mode) {
		case 0: {
			buildSelectPanel();
			if (!flag) {
				break;
			}
		}
		case 1: {
			buildEditPanel();
			if (!flag) {
				break;
			}
		}
		case 2: {
			buildAddPanel();
			if (!flag) {
				break;
			}
		}
		case 3: {
			buildUpdatePanel();
			break;
		}
		default: {
			break;
		}
		}
		layoutButtons();
		instance.add(buttonPanel);
		instance.setVisible(true);
	}

	/**
	 * Parses the date in the supplied input field or returns null if the field
	 * input did not parse correctly.
	 * 
	 * @param input
	 *            The text to parse into a date.
	 * @return A Date value parsed from the input or null if an error occurred.
	 */
	private Date parseDate(String input) {
		Date result = null;
		if (null != input && input.length() != 0) {
			SimpleDateFormat sdf = DateFormats.getDateFormat();
			sdf.setLenient(false);
			try {
				result = sdf.parse(input);
			} catch (ParseException e) {
				ErrorLogger.warn(Messages.getString(messages[0]));
			}
		} else {
			ErrorLogger.warn(Messages.getString(messages[0]));
		}
		return result;
	}

	/** Clear the status bar of any indications and reset the submit button text */
	private static void resetStatus() {
		submitButton.setText(idleText);
		StatusBar.setMessage("");
	}
	
	/**
	 * Reports a missing account setting and opens the options dialog.
	 */
	public static void validateAccount() {
		if (Config.getInstance().isIncomplete() || Config.getInstance().getAccountId().equals("")) {
			ErrorLogger.alert(ErrorLogger.WARNING, messages[9]);
			OptionsDialog.openDialogAt(SPVFrame.mainFrame, 3);
		}
	}

	/**
	 * This method initializes the UI components of the select mode for data
	 * entry into the given card panel.
	 * 
	 */
	private static void buildSelectPanel() {
		cardZero.removeAll();
		titleRow.addLabel(Messages.getString(messages[12]));
		titleRow.addHorizontalGap();
		Font base = titleRow.getFont();
		Font boldFont = new Font(base.getName(), Font.BOLD, base.getSize());
		String acctName = SPVFrame.getAccount().getName();
		StyledLabel label = new StyledLabel(acctName, labelSize, boldFont);
		titleRow.addComponent(label);
		Font italicFont = new Font(base.getName(), Font.ITALIC, base.getSize());
		label = new StyledLabel(Messages.getString(messages[14]), labelSize,
				italicFont);
		dateRow.addComponent(label);
		JRadioButton radio1 = typeRow.addRadioButton(modeOneCommand, false);
		JRadioButton radio2 = amountRow.addRadioButton(modeTwoCommand, false);
		JRadioButton radio3 = countRow.addRadioButton(modeThreeCommand, false);
		modeGroup = new ButtonGroup();
		modeGroup.add(radio1);
		modeGroup.add(radio2);
		modeGroup.add(radio3);
		cardZero.setLayout(new BoxLayout(cardZero, BoxLayout.Y_AXIS));
		cardZero.add(titleRow);
		cardZero.add(dateRow);
		cardZero.add(typeRow);
		cardZero.add(amountRow);
		cardZero.add(countRow);
		applyButton.setText(Messages.getString(messages[13]));
		buttonPanel.add(resetButton);
		instance.add(cardZero);
	}

	/**
	 * This method initializes the UI components of the entry card for mode 1.
	 * 
	 */
	private static void buildEditPanel() {
		cardOne.removeAll();
		dateRow.addLabel(Messages.getString(messages[15]));
		dateRow.add(AppUtils.horizontalGap());
		dateRow.add(dateField);
		dateRow.add(AppUtils.horizontalGap());
		dateRow.addLabel( formatPattern() );
		typeRow.addLabel(Messages.getString(messages[14]));
		JRadioButton radio1 = amountRow.addRadioButton(Messages.getString(messages[3]), false);
		amountRow.add(AppUtils.horizontalGap());
		amountField = amountRow.addNumberField("", 0, 32767, 3);
		amountRow.add(AppUtils.horizontalGap());
		unitCombo = amountRow.addComboBox(choices, choiceTwo);
		JRadioButton radio2 = countRow.addRadioButton(Messages.getString(messages[16]), false);
		quantityField = new NumberField("", 6);
		countRow.add(AppUtils.horizontalGap());
		countRow.add(quantityField);
		countRow.add(AppUtils.horizontalGap());
		countRow.add(endLabel);
		modeGroup = new ButtonGroup();
		modeGroup.add(radio1);
		modeGroup.add(radio2);
		buttonRow.add(submitButton);
		cardOne.add(dateRow);
		cardOne.add(typeRow);
		cardOne.add(amountRow);
		cardOne.add(countRow);
		cardOne.add(Box.createRigidArea(spacerSize));
		cardOne.add(buttonRow);
		applyButton.setText(applyCommand);
		buttonPanel.remove(resetButton);
		instance.add(cardOne);
	}

	/**
	 * This method initializes the UI components of the entry card for mode 2.
	 * 
	 */
	private static void buildAddPanel() {
		cardTwo.removeAll();
		dateRow.addLabel(Messages.getString(messages[17]));
		dateRow.add(AppUtils.horizontalGap());
		dateRow.add(dateField);
		dateRow.add(AppUtils.horizontalGap());
		dateRow.add(startLabel);
		typeRow.addLabel(Messages.getString(messages[14]));
		JRadioButton radio1 = amountRow.addRadioButton(Messages.getString(messages[5]), false);
		amountRow.add(AppUtils.horizontalGap());
		amountField = amountRow.addNumberField("", 0, 100, 10);
		amountRow.add(AppUtils.horizontalGap());
		amountRow.addLabel(Messages.getString(messages[20]));
		JRadioButton radio2 = countRow.addRadioButton(Messages.getString(messages[21]), false);
		countRow.add(AppUtils.horizontalGap());
		quantityField = countRow.addNumberField("", 0, 32767, 10);
		countRow.add(AppUtils.horizontalGap());
		countRow.addLabel(Messages.getString(messages[22]));
		countRow.add(AppUtils.horizontalGap());
		unitCombo = countRow.addComboBox(choices, choiceTwo);
		countRow.add(AppUtils.horizontalGap());
		countRow.addLabel(Messages.getString(messages[23]));
		modeGroup = new ButtonGroup();
		modeGroup.add(radio1);
		modeGroup.add(radio2);
		buttonRow.add(submitButton);
		cardTwo.add(dateRow);
		cardTwo.add(typeRow);
		cardTwo.add(amountRow);
		cardTwo.add(countRow);
		cardTwo.add(Box.createRigidArea(spacerSize));
		cardTwo.add(buttonRow);
		applyButton.setText(applyCommand);
		buttonPanel.add(resetButton);
		instance.add(cardTwo);
	}

	/**
	 * This method initializes the UI components of the entry card for mode 3.
	 * 
	 */
	private static void buildUpdatePanel() {
		cardThree.removeAll();
		dateRow.addLabel(Messages.getString(messages[17]));
		dateRow.add(AppUtils.horizontalGap());
		dateRow.add(dateField);
		dateRow.add(AppUtils.horizontalGap());
		dateRow.add(startLabel);
		typeRow.addLabel(Messages.getString(messages[14]));
		JRadioButton radio1 = amountRow.addRadioButton(Messages.getString(messages[4]), false);
		amountRow.add(AppUtils.horizontalGap());
		amountRow.add(secondDateField);
		amountRow.add(AppUtils.horizontalGap());
		amountRow.add(endLabel);
		JRadioButton radio2 = countRow.addRadioButton(Messages.getString(messages[18]), false);
		countRow.add(AppUtils.horizontalGap());
		quantityField = countRow.addNumberField("", 0, 32767, 10);
		countRow.add(AppUtils.horizontalGap());
		unitCombo = countRow.addComboBox(choices, choiceTwo);
		modeGroup = new ButtonGroup();
		modeGroup.add(radio1);
		modeGroup.add(radio2);
		buttonRow.add(submitButton);
		cardThree.add(dateRow);
		cardThree.add(typeRow);
		cardThree.add(amountRow);
		cardThree.add(countRow);
		cardThree.add(Box.createRigidArea(spacerSize));
		cardThree.add(buttonRow);
		applyButton.setText(applyCommand);
		buttonPanel.add(resetButton);
		instance.add(cardThree);
	}

	/**
	 * This method clears all input fields and resets them to default empty
	 * values. It will also reset the edit mode to the Select Mode.
	 * 
	 * @see #setMode(int)
	 */
	public static void reset() {
		mode = 0;
		clearInputs();
		refresh();
	}

	/**
	 * This method sets the Ledger instance used to validate the entries of
	 * this panel.
	 * 
	 * @param ledger
	 *            The Ledger record container for this application.
	 * 
	 * @see Ledger
	 */
	public static void setLedger(Ledger ledger) {
		EntryPanel.ledger = ledger;
	}

	/**
	 * This method is used to clear all text fields associated with this object.
	 */
	private static void clearInputs() {
		if (null != dateField) {
			dateField.setText("");
		}
		if (null != secondDateField) {
			secondDateField.setText("");
		}
		if (null != amountField) {
			amountField.setText("");
		}
		if (null != quantityField) {
			quantityField.setText("");
		}
		if (null != unitCombo && unitCombo.getItemCount() > 0) {
			unitCombo.setSelectedIndex(0);
		}
	}

	/**
	 * Validates the input of the current entry card against the ledger.
	 * 
	 * @return true if the entry was accepted, false otherwise.
	 * @see #reset()
	 */
	private boolean saveEntry() {
		boolean accepted;
		EntryValidator validator = new EntryValidator();
		validator.setLedger(ledger);
		// read and store date from input.
		Date beginDate = null, secondDate = null;
		beginDate = parseDate(dateField.getText());
		ButtonModel choice = modeGroup.getSelection();
		if (null == choice) {
			ErrorLogger.error(messages[2]);
			return false;
		}
		String modeText = choice.getActionCommand();
		if (null == modeText) {
			return false;
		}
		if (null == beginDate) {
			dateField.requestFocusInWindow();
			return false;
		} else {
			validator.setState(StatusBar.getState());
			AssetType itemType;
			switch (mode) {
			case 0:
				break;
			case 1: {
				validator.setDate(beginDate);
				if (modeText.equals(Messages.getString(messages[3]))) {
					itemType = AssetType.getInstance(unitCombo.getSelectedIndex());
					String value = amountField.getText();
					if (value.length() == 0) {
						ErrorLogger.error(messages[8]);
						amountField.requestFocusInWindow();
						return false;
					} else {
						double item = Integer.parseInt(value);
						Amount amount = new Amount(item, itemType, SPVFrame.getAccount());
						validator.setAmount(amount);
					}
					if (!flag) {
						break;
					}
				}
				beginDate = parseDate(quantityField.getText());
				if (null == beginDate) {
					quantityField.requestFocusInWindow();
					return false;
				} else {
					validator.setNextDate(beginDate);
				}
				if (!flag) {
					break;
				}
			}
			case 2: {
				validator.setStartDate(beginDate);
				if (modeText.equals(Messages.getString(messages[5]))) {
					String value = amountField.getText();
					if (value.length() == 0) {
						ErrorLogger.error(messages[1]);
						amountField.requestFocusInWindow();
						return false;
					} else {
						validator.setCount(Integer.parseInt(value));
					}
					if (!flag) {
						break;
					}
				}
				itemType = AssetType.getInstance(unitCombo.getSelectedIndex());
				String value = quantityField.getText();
				if (value.length() == 0) {
					ErrorLogger.error(messages[8]);
					quantityField.requestFocusInWindow();
					return false;
				} else {
					Amount amount = new Amount(Double.parseDouble(value), itemType, SPVFrame.getAccount());
					validator.setQuantity(amount);
				}
				if (!flag) {
					break;
				}
			}
			case 3: {
				validator.setStartDate(beginDate);
				if (modeText.equals(Messages.getString(messages[4]))) {
					secondDate = parseDate(secondDateField.getText());
					if (null == secondDate) {
						secondDateField.requestFocusInWindow();
						return false;
					} else {
						validator.setSecondDate(secondDate);
					}
					if (!flag) {
						break;
					}
				}
				itemType = AssetType.getInstance(unitCombo.getSelectedIndex());
				String value = quantityField.getText();
				if (value.length() == 0) {
					ErrorLogger.error(messages[6]);
					quantityField.requestFocusInWindow();
					return false;
				} else {
					Amount total = new Amount(Double.parseDouble(value), itemType, SPVFrame.getAccount());
					validator.setTotal(total);
				}
			}
			}
			ArrayList report = validator.validate(ledger);
			if (report.isEmpty()) {
				ErrorLogger.log(ErrorLogger.INFO, Messages.getString(messages[7]) + " " + validator.getSummary());
				resetStatus();
				accepted = true;
			} else {
				ErrorLogger.log(ErrorLogger.INFO, (String) report.get(0));
				accepted = false;
			}
		}
		return accepted;
	}

	/**
	 * Process application events that originated from the edit panels for data
	 * entry or selection.
	 * 
	 * @param ae
	 *            The ActionEvent to process.
	 */
	public void actionPerformed(ActionEvent ae) {
		SPVFrame.startBusy();
		String command = ae.getActionCommand();
		if (command.equals(applyCommand)) {
			switch (mode) {
			case 0: {
				ButtonModel choice = modeGroup.getSelection();
				if (null == choice) {
					break;
				}
				String chosenMode = choice.getActionCommand();
				// set mode from the edit button's selection
				if (chosenMode.equals(modeOneCommand)) {
					mode = 1;
					if (!flag) {
						refresh();
						break;
					}
				}
				if (chosenMode.equals(modeTwoCommand)) {
					mode = 2;
					if (!flag) {
						refresh();
						break;
					}
				}
				if (!chosenMode.equals(modeThreeCommand)) {
					break;
				}
				mode = 3;
				refresh();
				if (!flag) {
					break;
				}
			}
			default:
				if (saveEntry()) {
					reset();
				}
			}
			if (!flag) {
				SPVFrame.endBusy();
				return;
			}
		}
		if (command.equals(resetCommand)) {
			setMode(0);
			if (!flag) {
				SPVFrame.endBusy();
				return;
			}
		}
		if (command.equals(helpCommand)) {
			AppUtils.openDocument(AppUtils.getAppDir() + messages[19]);
		}
		SPVFrame.endBusy();
	}

	/**
	 * The method orders and places buttons according to the current mode.
	 */
	private static void layoutButtons() {
		buttonPanel.removeAll();
		buttonPanel.add(Box.createHorizontalGlue());
		switch (mode) {
		case 1:
		case 2:
		case 3:
			buttonPanel.add( resetButton );
			buttonPanel.add( Box.createRigidArea( new Dimension(10, 0) ) );
		case 0:
		default:
			break;
		}
		buttonPanel.add( helpButton );
		buttonPanel.add( Box.createRigidArea( new Dimension(10, 0) ) );
		buttonPanel.add( applyButton );
	}

	/**
	 * Updates the Submit button's text based on the argument passed in on the
	 * instance already created for this application.
	 * 
	 * @param active
	 *            The state of activity associated with the button.
	 */
	static void setSubmitText(boolean active) {
		submitButton.setText(active ? activeText : idleText);
	}

	/**
	 * Returns the default size of a button for the edit panel.
	 * 
	 * @return The standard button size used with this edit panel.
	 */
	static Dimension getButtonSize() {
		return buttonSize;
	}
	
}
