/*
 * Collects every unsubmitted entry of every ledger into tab-separated text, one line per entry,
 * and posts it on a background worker. When the worker finishes, the count the server returns
 * marks that many entries submitted, in collection order. Settings are read on the event thread
 * before the worker starts. The submit text and status state are set busy before the worker and
 * reset in done, after success or failure.
 */
package com.brabeza.filter;

import com.brabeza.Ledger;
import com.brabeza.spv.Entry;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.SwingWorker;

/**
 * Sends the project's unsubmitted entries to the account's entry server and marks them submitted.
 */
@SuppressWarnings("serial")
class SubmitAction extends AbstractAction {

    SubmitAction(EntryPanel owner, String name) {
        super(name);
    }

    public void actionPerformed(ActionEvent e) {
        EntryPanel.validateAccount();
        // The account is validated first; nothing is sent while the configuration is incomplete or
        // the account id is empty.
        if (Config.getInstance().isIncomplete() || Config.getInstance().getAccountId().equals("")) {
            return;
        }
        final List<Ledger> ledgers = new ArrayList<>();
        final List<Entry> entries = new ArrayList<>();
        final StringBuilder body = new StringBuilder();
        for (Ledger ledger : SPVFrame.getLedgerBook().getLedgers()) {
            for (Entry entry : ledger.getEntries()) {
                if (!ledger.isSubmitted(entry)) {
                    // The ledgers and entries lists grow together, so index i gives the ledger and
                    // entry of line i in the body.
                    ledgers.add(ledger);
                    entries.add(entry);
                    // Ledger 12 with entry fields a to e gives the line "12\ta\tb\tc\td\te\n".
                    body.append(ledger.getNumber()).append('\t').append(entry.getFirst()).append('\t')
                            .append(entry.getSecond()).append('\t').append(entry.getThird()).append('\t')
                            .append(entry.getFourth()).append('\t').append(entry.getFifth()).append('\n');
                }
            }
        }
        EntryPanel.setSubmitText(true);
        StatusBar.setState(StatusBar.SUBMITTING);
        // Read here on the event thread, so the worker uses fixed values.
        final String host = POGSettings.host().get();
        final int port = POGSettings.port().get();
        final String user = POGSettings.username().get();
        final String password = POGSettings.password().get();
        new SwingWorker<Integer, Object>() {
            protected Integer doInBackground() throws IOException {
                // With nothing to send, no connection is opened and the count is 0.
                return entries.isEmpty() ? 0 : send(host, port, user, password, body.toString());
            }

            protected void done() {
                try {
                    int count = get();
                    // The count is capped at the number of lines sent: if the server accepts 3 of
                    // 5, the first three entries are marked; a larger count marks all; a negative
                    // one marks none.
                    for (int i = 0; i < Math.min(count, entries.size()); i++) {
                        ledgers.get(i).setSubmitted(entries.get(i), true);
                    }
                    // Only a positive count marks the project unsaved.
                    if (count > 0) {
                        SPVFrame.setSaved(false);
                    }
                    StatusBar.setMessage("Submitted " + count + " entries.");
                } catch (Exception ex) {
                    // get wraps the worker's exception in an ExecutionException, so its cause
                    // carries the IOException message.
                    Throwable cause = ex.getCause() == null ? ex : ex.getCause();
                    ErrorLogger.report(ErrorLogger.ERROR, "Submission failed: " + cause.getMessage());
                }
                // Reached after both success and a caught failure, so the busy state is cleared
                // either way.
                EntryPanel.setSubmitText(false);
                StatusBar.setState(StatusBar.IDLE);
            }
        }.execute();
    }

    /**
     * POSTs the lines to http://host:port/entries with Basic authorization and returns the count
     * the server accepted.
     */
    static int send(String host, int port, String user, String password, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + ":" + port + "/entries")
                .openConnection();
        try {
            // Timeouts are in milliseconds: 10 seconds to connect, 30 seconds to read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            String account = user + ":" + password;
            // The Basic value is the Base64 of "user:password" in UTF-8.
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(account.getBytes(StandardCharsets.UTF_8)));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status other than 200 counts as a failure, including other 2xx codes.
            if (code != 200) {
                throw new IOException("the server answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                // The reply body is trimmed and parsed as an integer; text that is not a number
                // becomes an IOException, which done reports.
                return Integer.parseInt(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            } catch (NumberFormatException ex) {
                throw new IOException("the answer is not a count");
            }
        } finally {
            // Runs after success and after a thrown exception alike.
            connection.disconnect();
        }
    }
}
