/*
 * Stand-in for the crash-report server, which cannot be had: a small HTTP server for this machine.
 * It answers POST /FreelanceServerNew/fs?action=handleException by appending the report to
 * reports.txt and printing it. Start it with: java stubs/report-server/ReportServer.java 8080
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public final class ReportServer {
    private static final Path REPORTS = Path.of("reports.txt");

    public static void main(final String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/FreelanceServerNew/fs", ReportServer::handle);
        server.start();
        System.out.println("Report server on http://127.0.0.1:" + port + "/FreelanceServerNew/fs, writing " + REPORTS.toAbsolutePath());
    }

    private static void handle(final HttpExchange exchange) throws IOException {
        final String query = exchange.getRequestURI().getQuery();
        if (!"POST".equals(exchange.getRequestMethod()) || query == null
                || !query.contains("action=handleException")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        final String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        final String entry = "=== report from " + exchange.getRemoteAddress() + "\n" + report + "\n";
        synchronized (ReportServer.class) {
            Files.writeString(REPORTS, entry, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        System.out.print(entry);
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
