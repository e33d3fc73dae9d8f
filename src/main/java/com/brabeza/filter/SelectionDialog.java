/*
 * A modal dialog lists every ledger from the ledger book in a table and lets the user tick which
 * ones are selected. open() copies the caller's selection as a backup, sets each row's checkbox
 * from that selection and shows the dialog. The select-all, select-none and default labels rewrite
 * every checkbox, copy the ticked ledgers into the caller's vector and apply them at once with a
 * false flag. Confirm applies the working selection with a true flag, while cancel and closing the
 * window reapply the backup copy. The static helpers give other classes in the package access to
 * the private state and actions.
 */
package com.brabeza.filter;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import com.brabeza.Ledger;

public class SelectionDialog extends JDialog implements TableModelListener, MouseListener, WindowListener {
  private String okText = Messages.getString(strings[3]);
  private String cancelText = Messages.getString(strings[2]);
  /**
   * The caller's vector, kept by reference; collectChecked empties and refills it in place, so the
   * caller sees every change.
   */
  private Vector<Ledger> selected = null;
  private LinkedList<Ledger> items = null;

  SelectionTableModel model = null;
  JTable table = null;
  JScrollPane scrollPane = null;
  /**
   * One entry per ledger, with index i matching items.get(i); tableChanged and the label clicks
   * keep it in step with the checkbox column.
   */
  Boolean[] checked = null;
  private final static String selectAllLabel;
  private final static String selectNoneLabel;
  private final static String defaultLabel;
  /**
   * A copy of the selection taken in open() and reapplied on cancel, so changes made while the
   * dialog is open can be rolled back.
   */
  private Vector<Ledger> original;

  // masked string table, unmasked by xorChars and decodeChars
  private static final String strings[] = {
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars("")),
      decodeChars(xorChars(""))
  };

  static {
    selectAllLabel = Messages.getString(decodeChars(xorChars("")));
    selectNoneLabel = Messages.getString(decodeChars(xorChars("")));
    defaultLabel = Messages.getString(decodeChars(xorChars("")));
  }

  /**
   * Builds the fixed layout once: the scrolling table in the centre and a bottom row of clickable
   * labels and the two buttons; the columns and data are added later by open().
   */
  public SelectionDialog() {
    super(SPVFrame.mainFrame);
    setModal(true);
    setResizable(false);
    // Both sides go through the application's scaling, so the dialog keeps its proportions on
    // scaled displays.
    setSize((int) AppUtils.scaleValue(600.0F), (int) AppUtils.scaleValue(500.0F));

    JLabel l1 = new JLabel(Messages.getString(strings[0]));
    JLabel l2 = new JLabel(selectAllLabel);
    JLabel l3 = new JLabel(selectNoneLabel);
    JLabel l4 = new JLabel(defaultLabel);

    Font font = new Font(AppUtils.getFont().getName(), Font.BOLD, AppUtils.getFont().getSize());
    l2.setFont(font);
    l2.setForeground(Color.blue);
    // The three action labels share this dialog as their mouse listener, and mouseClicked tells
    // them apart by their text.
    l2.addMouseListener(this);

    l3.setFont(font);
    l3.setForeground(Color.blue);
    l3.addMouseListener(this);

    l4.setFont(font);
    l4.setForeground(Color.blue);
    l4.addMouseListener(this);

    JPanel p1 = new JPanel();
    p1.setLayout(new BoxLayout(p1, BoxLayout.LINE_AXIS));
    p1.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
    p1.add(Box.createHorizontalGlue());

    // Closing the window goes through windowClosing, which cancels, so the close box acts like the
    // cancel button.
    this.addWindowListener(this);
    ConfirmAction confirmAction = new ConfirmAction(this, okText);
    CancelAction cancelAction = new CancelAction(this, cancelText);
    JButton b1 = new JButton(confirmAction);
    JButton b2 = new JButton(cancelAction);

    p1.add(l1);
    p1.add(Box.createRigidArea(new Dimension(10, 0)));
    p1.add(l2);
    p1.add(Box.createRigidArea(new Dimension(5, 0)));
    p1.add(l3);
    p1.add(Box.createRigidArea(new Dimension(5, 0)));
    p1.add(l4);
    p1.add(Box.createRigidArea(new Dimension(100, 0)));
    p1.add(b1);
    p1.add(Box.createRigidArea(new Dimension(10, 0)));
    p1.add(b2);

    Container content = this.getContentPane();

    table = new SelectionTable(this);
    scrollPane = new JScrollPane(table);
    Dimension preferredSize = new Dimension(100, (int) (420.0F * AppUtils.getScale()));
    scrollPane.setPreferredSize(preferredSize);
    // The two string-table entries act as the content pane's layout constraints for the table and
    // the button row.
    content.add(scrollPane, strings[1]);
    content.add(p1, strings[4]);
    // Pressing Enter triggers the confirm action.
    this.getRootPane().setDefaultButton(b1);
    scrollPane.revalidate();
    scrollPane.repaint();
  }

  /**
   * The argument must not be null, because it is cloned straight away. The loop further down sets
   * the width and header of each column by its position.
   */
  void open(Vector<Ledger> selected) {

    model = new SelectionTableModel(this);

    int colCount = 5;

    TableColumn tc1 = new TableColumn(0, 30);
    TableColumn tc2 = new TableColumn(0, 20);
    TableColumn tc3 = new TableColumn(0, 330);
    TableColumn tc4 = new TableColumn(0, 60);
    TableColumn tc5 = new TableColumn(0, 60);

    table.addColumn(tc1);
    table.addColumn(tc2);
    table.addColumn(tc3);
    table.addColumn(tc4);
    table.addColumn(tc5);

    // Vector.clone makes a shallow copy, so later in-place edits to the selected vector leave this
    // backup unchanged.
    original = (Vector<Ledger>) selected.clone();

    this.selected = selected;
    items = SPVFrame.getLedgerBook().getLedgers();

    // For example, with ledgers [A, B, C] and a selection of [B], checked becomes [false, true,
    // false].
    checked = new Boolean[items.size()];
    for (int i = 0; i < checked.length; i++) {
      this.checked[i] = this.selected.contains(this.items.get(i));
    }

    table.setModel(this.model);
    table.getModel().addTableModelListener(this);
    table.setPreferredScrollableViewportSize(table.getPreferredSize());
    table.getTableHeader().setReorderingAllowed(false);

    SelectionCellRenderer renderer = new SelectionCellRenderer(this);

    // Columns 1, 3 and 4 share one renderer, while columns 0 and 2 keep the table's default
    // rendering.
    for (int i = 0; i < colCount; i++) {
      TableColumn column = table.getColumnModel().getColumn(i);

      switch (i) {
        case 0:
          column.setPreferredWidth(30);
          column.setHeaderValue(Messages.getString(strings[6]));
          break;
        case 1:
          column.setPreferredWidth(50);
          column.setHeaderValue(Messages.getString(strings[5]));
          column.setCellRenderer(renderer);
          break;
        case 2:
          column.setPreferredWidth(300);
          column.setHeaderValue(Messages.getString(strings[9]));
          break;
        case 3:
          column.setHeaderValue(Messages.getString(strings[7]));
          column.setPreferredWidth(60);
          column.setCellRenderer(renderer);
          break;
        case 4:
          column.setHeaderValue(Messages.getString(strings[8]));
          column.setPreferredWidth(60);
          column.setCellRenderer(renderer);
          break;
      }
    }
    setLocation(30, 30);
    setLocationRelativeTo(SPVFrame.mainFrame);
    this.setVisible(true);
  }

  /**
   * The flag passed is true here and false on cancel and on label clicks. Clearing both references
   * stops the dialog from holding the caller's vector after it closes.
   */
  private void confirmSelection() {
    SelectionManager.getInstance().apply(selected, true);
    this.original = null;
    this.selected = null;
    this.setVisible(false);
  }

  /**
   * Rebuilds the result from the model rather than from checked. Each row gives its ledger number
   * as a string in column 1, trimmed before parsing (" 12 " becomes 12), and the ledger is looked
   * up in the ledger book. A null result is ignored.
   */
  private void collectChecked(Vector<Ledger> result) {

    if (result != null) {
      result.clear();
      for (int i = 0; i < items.size(); i++) {
        Boolean value = (Boolean) model.getValueAt(i, 0);
        int ledgerNumber = Integer.parseInt(((String) model.getValueAt(i, 1)).trim());
        Ledger l = SPVFrame.getLedgerBook().getLedger(ledgerNumber);
        if (value) {
          result.add(l);
        }
      }
    }
  }

  /**
   * Reapplies the backup taken in open(), undoing any live changes made by the label clicks.
   */
  private void cancelSelection() {
    SelectionManager.getInstance().apply(original, false);
    original = null;
    selected = null;
    this.setVisible(false);
  }

  @Override
  public void tableChanged(TableModelEvent e) {
    // Only edits to the checkbox column are copied, and only for the event's first row.
    int col = e.getColumn();
    if (col != 0) {
      return;
    }
    int row = e.getFirstRow();
    TableModel model = (TableModel) e.getSource();
    Object value = model.getValueAt(row, col);
    checked[row] = (Boolean) value;
  }

  public void mouseClicked(MouseEvent e) {
    Object source = e.getSource();
    if (source instanceof JLabel) {
      JLabel label = (JLabel) source;
      // The default choice takes each ledger's own stored flag through getValue(11), cast to
      // Boolean.
      if (label.getText().equals(defaultLabel)) {
        for (int i = 0; i < checked.length; i++) {
          checked[i] = (Boolean) items.get(i).getValue(11);
        }
      } else {
        // Any label other than the default one sets every box to true if it is select-all and to
        // false otherwise.
        boolean s = label.getText().equals(selectAllLabel);
        for (int i = 0; i < checked.length; i++) {
          checked[i] = s;
        }
      }
      e.consume();
      scrollPane.revalidate();
      scrollPane.repaint();
      // The new state is copied into the caller's vector and applied at once, so the effect shows
      // before confirm or cancel.
      collectChecked(selected);
      SelectionManager.getInstance().apply(selected, false);
    }
  }

  /**
   * This and the other empty handlers are only there to satisfy the MouseListener and
   * WindowListener interfaces.
   */
  public void mousePressed(MouseEvent e) {

  }

  public void mouseReleased(MouseEvent e) {

  }

  public void mouseEntered(MouseEvent e) {

  }

  public void mouseExited(MouseEvent e) {

  }

  @Override
  public void windowOpened(WindowEvent e) {

  }

  @Override
  public void windowClosing(WindowEvent e) {
    this.cancelSelection();
  }

  @Override
  public void windowClosed(WindowEvent e) {

  }

  @Override
  public void windowIconified(WindowEvent e) {

  }

  @Override
  public void windowDeiconified(WindowEvent e) {

  }

  @Override
  public void windowActivated(WindowEvent e) {

  }

  @Override
  public void windowDeactivated(WindowEvent e) {

  }

  /**
   * These static helpers let other classes in the package reach the private confirm, cancel and
   * collect logic and the working lists.
   */
  static void doConfirm(SelectionDialog dialog) {
    dialog.confirmSelection();
  }

  static void doCancel(SelectionDialog dialog) {
    dialog.cancelSelection();
  }

  static LinkedList getItems(SelectionDialog dialog) {
    return dialog.items;
  }

  static Vector getSelected(SelectionDialog dialog) {
    return dialog.selected;
  }

  static void collectInto(SelectionDialog dialog, Vector vector) {
    dialog.collectChecked(vector);
  }

  /**
   * Only a one-character input is changed, by XOR with a fixed key; input of any other length is
   * returned as is.
   */
  private static char[] xorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
      // a single character is masked with its own key
      chars[0] ^= 0x71;
    }
    return chars;
  }

  /**
   * XORs each character in place with one of five keys, chosen by its position modulo 5, and
   * returns the interned string.
   */
  private static String decodeChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 44;
          break;
        case 1:
          key = 27;
          break;
        case 2:
          key = 62;
          break;
        case 3:
          key = 79;
          break;
        default:
          key = 113;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
