/*
 * Installs a process-wide handler for uncaught exceptions that chains to the handler it found. On
 * a crash it builds a text report on the crashing thread, holding the package, version, thread
 * name and stack trace. It posts the report from a new thread and waits at most three seconds for
 * it. It then passes the same thread and exception to the earlier handler. The target address is
 * read only at send time, so the property can be set after the reporter is installed and still
 * take effect.
 */
package com.alteza.parallaxwallpaper.reporting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Crash reports: posts a plain-text report of each uncaught exception to the report address, then
 * hands the exception on to the handler that was installed before. The system property
 * errorreporter.url, when set, replaces the address that the callers give.
 */
public final class ErrorReporter implements Thread.UncaughtExceptionHandler {
	/**
	 * Public so that tests and callers can set or read the override under the same key.
	 */
	public static final String URL_PROPERTY = "errorreporter.url";
	/**
	 * Upper bound, in milliseconds, that the crashing thread waits for the post. When it runs out,
	 * the earlier handler runs whether or not the report left.
	 */
	private static final long SEND_WAIT_MILLIS = 3000;

	private final Context context;
	private final String address;
	/**
	 * The handler that was the default before this one. It is null when none was set, and then
	 * nothing runs after the report.
	 */
	private final Thread.UncaughtExceptionHandler previous;

	private ErrorReporter(final Context context, final String address,
			final Thread.UncaughtExceptionHandler previous) {
		this.context = context;
		this.address = address;
		this.previous = previous;
	}

	/**
	 * Same effect as register, including its once-only rule.
	 */
	public static void init(final Context context, final String address) {
		register(context, address);
	}

	/**
	 * Installs the reporter as the process's default handler, unless one already is.
	 */
	public static synchronized void register(final Context context, final String address) {
		// The read and the replace happen under the class lock, and an existing reporter is kept.
		// A second call with another address therefore changes nothing, and reports are never
		// posted twice by stacked reporters. The application context is stored in place of the
		// caller's context, which may be an activity.
		final Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (!(current instanceof ErrorReporter)) {
			Thread.setDefaultUncaughtExceptionHandler(
					new ErrorReporter(context.getApplicationContext(), address, current));
		}
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable error) {
		// Built before the sender starts, so the sender only does network work.
		final String report = buildReport(thread, error);
		// The post runs on its own thread because the crash may be on the main thread, where
		// Android rejects network calls.
		final Thread sender = new Thread(new Runnable() {
			@Override
			public void run() {
				// When the property is set it wins over the address given at registration;
				// otherwise the registered address is used.
				send(System.getProperty(URL_PROPERTY, address), report);
			}
		});
		sender.start();
		try {
			// A hung or slow server costs at most three seconds before the crash handling goes on.
			sender.join(SEND_WAIT_MILLIS);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that join cleared, and handling continues to the earlier
			// handler.
			Thread.currentThread().interrupt();
		}
		if (previous != null) {
			previous.uncaughtException(thread, error);
		}
	}

	private String buildReport(final Thread thread, final Throwable error) {
		final String packageName = context.getPackageName();
		// An empty version is reported when the package lookup fails. A null versionName prints as
		// "null" through string concatenation.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The report goes out without a version.
		}
		final StringWriter trace = new StringWriter();
		error.printStackTrace(new PrintWriter(trace));
		// For example: "package: p", then "version: 1.0", then "thread: main", a blank line, and
		// the stack trace as printStackTrace writes it.
		return "package: " + packageName + "\nversion: " + versionName + "\nthread: "
				+ thread.getName() + "\n\n" + trace;
	}

	private static void send(final String address, final String report) {
		try {
			// A malformed address throws MalformedURLException, which is an IOException, so it
			// ends in the log below.
			final HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			final OutputStream body = connection.getOutputStream();
			// Encoded as UTF-8 to match the charset declared in the Content-Type header.
			body.write(report.getBytes("UTF-8"));
			body.close();
			// getResponseCode waits for the server's answer; the status is logged, and any code
			// counts as sent.
			Log.i("ErrorReporter", "report sent: HTTP " + connection.getResponseCode());
			connection.disconnect();
		} catch (IOException e) {
			// Sending failures are only logged. uncaughtException still hands the error on
			// afterwards.
			Log.e("ErrorReporter", "report not sent", e);
		}
	}
}
