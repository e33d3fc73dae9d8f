// Stand-in for the account's entry server: accepts submitted entries on loopback and appends them to a file.
package com.brabeza.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Usage: {@code EntryServer <port> <file> [password]}. POST /entries with Basic authorization appends
 * the body's non-empty lines to the file and answers with their count.
 */
public class EntryServer {

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("Usage: EntryServer <port> <file> [password]");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : null);
        System.out.println("Entry server listens on http://127.0.0.1:" + server.getAddress().getPort()
                + "/entries and appends to " + args[1]);
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free one). With a password, only that password is accepted.
     */
    public static HttpServer start(int port, String file, String password) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/entries", exchange -> handle(exchange, file, password));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, String file, String password) throws IOException {
        int code;
        String answer;
        String given = passwordOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            answer = "POST only";
        } else if (given == null || (password != null && !password.equals(given))) {
            code = 401;
            answer = "Unauthorized";
        } else {
            List<String> lines = new ArrayList<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String line : body.split("\r?\n")) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
            synchronized (EntryServer.class) {
                Files.write(Paths.get(file), lines, StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            code = 200;
            answer = Integer.toString(lines.size());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The password of a "Basic user:password" header, or null when the header is missing or malformed. */
    private static String passwordOf(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        try {
            String account = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = account.indexOf(':');
            return colon < 0 ? null : account.substring(colon + 1);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
