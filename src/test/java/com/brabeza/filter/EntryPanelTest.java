/*
 * Drives the entry panel through the real UI: before each test ledger 5 of the sample project is
 * chosen through the SelectionPanel combo, then entries are typed, applied and checked, or
 * submitted to a local stub HTTP server. enter and submit click on the event thread through
 * Ui.edt, and submit then polls StatusBar until it is idle. validatorRules calls EntryValidator
 * directly for its messages and for the entry it records.
 */
package com.brabeza.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.Account;
import com.brabeza.Amount;
import com.brabeza.AssetType;
import com.brabeza.Ledger;
import com.brabeza.spv.Entry;
import com.brabeza.spv.SelectionPanel;
import com.sun.net.httpserver.HttpServer;

/**
 * The entry panel: recording entries against the chosen ledger and submitting them.
 */
public class EntryPanelTest {

    private EntryPanel panel;
    private Ledger ledger;

    @Before
    public void start() throws Exception {
        Ui.start();
        panel = Ui.find(SPVFrame.mainFrame.getContentPane(), EntryPanel.class).get(0);
        JComboBox selector = Ui.find(Ui.find(SPVFrame.mainFrame.getContentPane(), SelectionPanel.class).get(0),
                JComboBox.class).get(0);
        // The test treats combo index 4 as ledger 5, which the first test checks against the
        // table.
        Ui.edt(() -> selector.setSelectedIndex(4));
        ledger = SPVFrame.getLedgerBook().getLedger(5);
    }

    /** Chooses the first mode, types a date and an amount, and applies. */
    private void enter(String date, String amount) throws Exception {
        Ui.edt(() -> {
            Ui.find(panel, JRadioButton.class).get(0).doClick();
            apply();
            Ui.find(panel, InputField.class).get(0).setText(date);
            Ui.find(panel, JRadioButton.class).get(0).doClick();
            Ui.find(panel, NumberField.class).get(0).setText(amount);
            apply();
        });
    }

    private void apply() {
        // Calls the panel's handler directly with an empty action command.
        panel.actionPerformed(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, ""));
    }

    @Test
    public void applyRecordsAnEntryAgainstTheChosenLedger() throws Exception {
        // Choosing in the combo also selected ledger 5's row in the table.
        assertEquals(ledger, SPVFrame.getTablePanel().getSelectedLedger());
        POGSettings.username().set("someone");
        enter("12/12/26", "3");
        assertEquals(1, ledger.getEntries().size());
        Entry e = ledger.getEntries().get(0);
        // The amount 3 is recorded as 3.0 minutes, and the fifth field is the user name set just
        // before.
        assertEquals(Arrays.asList("12/12/26", "", "3.0 minutes", "", "someone"),
                Arrays.asList(e.getFirst(), e.getSecond(), e.getThird(), e.getFourth(), e.getFifth()));
        // The trailing * marks the project unsaved after the entry.
        assertEquals("SPV - Sample*", SPVFrame.mainFrame.getTitle());
    }

    @Test
    public void anEmptyAmountOrABadDateIsRefused() throws Exception {
        enter("12/12/26", "");
        // All three must be refused: an empty amount, 1.5, and 31/02/26, which is no valid date.
        enter("12/12/26", "1.5");
        enter("31/02/26", "3");
        assertTrue(ledger.getEntries().isEmpty());
    }

    @Test
    public void theStoredDatePatternReadsTheDate() throws Exception {
        POGSettings.dateFormat().set("yyyy-MM-dd");
        // Under the yyyy-MM-dd pattern a date typed in that form is stored unchanged.
        enter("2026-12-12", "3");
        assertEquals("2026-12-12", ledger.getEntries().get(0).getFirst());
    }

    @Test
    public void validatorRules() {
        Amount some = new Amount(2, AssetType.HOURS, new Account("someone"));
        Date day = new Date();
        EntryValidator v = new EntryValidator();
        v.setDate(day);
        v.setAmount(some);
        assertEquals(Arrays.asList("No ledger is chosen."), v.validate(null));
        v.setState(StatusBar.SUBMITTING);
        assertEquals(Arrays.asList("A submission is under way."), v.validate(ledger));
        v = new EntryValidator();
        v.setStartDate(day);
        // 86400000 ms is one day, so the second date lies a day before the start; with a zero
        // total and a count of 101 this gives three messages and adds no entry.
        v.setSecondDate(new Date(day.getTime() - 86400000L));
        v.setTotal(new Amount(0, AssetType.DAYS, null));
        v.setCount(101);
        assertEquals(3, v.validate(ledger).size());
        assertTrue(ledger.getEntries().isEmpty());
        v = new EntryValidator();
        v.setStartDate(day);
        // A count of 100 passes, and validation then adds the entry whose text is the summary.
        v.setCount(100);
        assertTrue(v.validate(ledger).isEmpty());
        assertEquals(ledger.getEntries().get(0).toString(), v.getSummary());
    }

    @Test
    public void submitSendsTheUnsubmittedEntriesOnce() throws Exception {
        File file = File.createTempFile("entries", ".txt");
        // Port 0 lets the system pick a free port, read back from the server's address; the stub
        // writes the entries it receives to the file and checks the password.
        HttpServer server = com.brabeza.stubs.EntryServer.start(0, file.getPath(), "secret");
        try {
            POGSettings.username().set("someone");
            POGSettings.host().set("127.0.0.1");
            POGSettings.port().set(server.getAddress().getPort());
            POGSettings.password().set("secret");
            enter("12/12/26", "3");
            submit();
            // The line starts with the ledger number 5, then the entry's five fields,
            // TAB-separated.
            assertEquals(Arrays.asList("5\t12/12/26\t\t3.0 minutes\t\tsomeone"), Files.readAllLines(file.toPath()));
            assertEquals("Submitted 1 entries.", StatusBar.getMessage());
            assertTrue(ledger.isSubmitted(ledger.getEntries().get(0)));
            // A second submit sends nothing, since the entry is already marked submitted.
            submit();
            assertEquals(1, Files.readAllLines(file.toPath()).size());
            assertEquals("Submitted 0 entries.", StatusBar.getMessage());
            POGSettings.password().set("wrong");
            enter("13/12/26", "4");
            // Registered before submit so the dialog raised by the refused password is closed; the
            // file keeps its one line and the new entry stays unsubmitted.
            Ui.whenDialog(d -> d.dispose());
            submit();
            assertEquals(1, Files.readAllLines(file.toPath()).size());
            assertTrue(!ledger.isSubmitted(ledger.getEntries().get(1)));
        } finally {
            server.stop(0);
        }
    }

    /** Clicks Submit on the first entry card and waits until the submission is over. */
    private void submit() throws Exception {
        List<JButton> submit = new ArrayList<JButton>();
        Ui.edt(() -> {
            Ui.find(panel, JRadioButton.class).get(0).doClick();
            apply();
            for (JButton b : Ui.find(panel, JButton.class)) {
                if (b.getAction() instanceof SubmitAction) {
                    submit.add(b);
                    b.doClick();
                }
            }
        });
        assertEquals(1, submit.size());
        // Polls every 50 ms, at most 100 times or about five seconds, for the submission to end.
        for (int i = 0; i < 100 && StatusBar.getState() != StatusBar.IDLE; i++) {
            Thread.sleep(50);
        }
        assertEquals(StatusBar.IDLE, StatusBar.getState());
    }
}
