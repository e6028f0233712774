/*
 * Checks the crash reporter end to end against a local HTTP server. A handler is planted first so
 * the reporter must chain to it, and the URL property points the report at the server. The
 * settings screen is then launched, and an uncaught exception is thrown on a fresh thread. The
 * test asserts that the POST arrived with the expected query and report content, and that the same
 * exception object reached the earlier handler.
 */
package com.alteza.parallaxwallpaper.reporting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alteza.parallaxwallpaper.snowtiger.activity.LiveWallpapperSettings;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes the reporter and the settings screen use.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    @Test
    public void uncaughtExceptionIsPostedToTheReportServerThenHandedOn() throws Exception {
        // The server thread hands each request to the test thread through this queue.
        final BlockingQueue<String> reports = new LinkedBlockingQueue<String>();
        // Port 0 makes the system pick a free port on the loopback address; the real port is read
        // back below.
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/FreelanceServerNew/fs", exchange -> {
            final InputStream body = exchange.getRequestBody();
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            body.transferTo(bytes);
            // Each entry is the method and query, then a newline, then the body, which is what the
            // startsWith check reads.
            reports.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + "\n"
                    + bytes.toString("UTF-8"));
            // A length of -1 sends a 200 with no body, so the reporter's response code read
            // completes.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Saved so the override can be restored afterwards.
        final String address = System.getProperty(ErrorReporter.URL_PROPERTY);
        final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final BlockingQueue<Throwable> handedOn = new LinkedBlockingQueue<Throwable>();
        // Installed before the reporter, so register sees a non-reporter default and chains to
        // this lambda, even if an earlier test left a reporter installed.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try {
            System.setProperty(ErrorReporter.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/FreelanceServerNew/fs?action=handleException&cv=1");
            // The test never calls register itself, so launching the settings screen must be what
            // installs the reporter.
            Robolectric.buildActivity(LiveWallpapperSettings.class).setup();
            final IllegalStateException crash = new IllegalStateException("snow stopped");
            final Thread crashing = new Thread(() -> {
                throw crash;
            });
            crashing.start();
            // The reporter waits at most three seconds for the send before handing on, so ten
            // seconds leaves room for the thread to end.
            crashing.join(10000);

            final String report = reports.poll(5, TimeUnit.SECONDS);
            assertNotNull(report);
            assertTrue(report, report.startsWith("POST action=handleException&cv=1"));
            assertTrue(report, report.contains("com.alteza.parallaxwallpaper.snowtiger"));
            assertTrue(report, report.contains("java.lang.IllegalStateException: snow stopped"));
            // The lambda's frame belongs to this class, so the trace must name it.
            assertTrue(report, report.contains("at " + ErrorReporterTest.class.getName()));
            // assertSame proves the exact instance was handed on, not a wrapped or copied one.
            assertSame(crash, handedOn.poll(5, TimeUnit.SECONDS));
        } finally {
            // Restores process-wide state so later tests do not see the server's address or this
            // handler.
            Thread.setDefaultUncaughtExceptionHandler(original);
            System.setProperty(ErrorReporter.URL_PROPERTY, address);
            server.stop(0);
        }
    }
}
