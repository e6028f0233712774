/*
 * Opens store pages through ACTION_VIEW intents, trying a store link first and, when no activity
 * can handle it, a web URL instead. rateApp builds both links from the package name, and
 * openStoreOrUrl takes both from the caller.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class StoreLinks {
	public static void rateApp(final Context context) {
		final String packageName = context.getApplicationContext().getPackageName();
		final boolean success = startViewIntent(context, "market://details?id=" + packageName);
		if (success == false) {
			startViewIntentFallback(context, appWebPage(context));
		}
	}

	/**
	 * The web page of this app in the store, which the share buttons send too.
	 */
	static String appWebPage(final Context context) {
		return "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName();
	}
	
	public static void openStoreOrUrl(final Context context, final String storeLink, final String fallbackUrl){
		final boolean success = startViewIntent(context, storeLink);
		if (success == false) {
			startViewIntentFallback(context, fallbackUrl);
		}
	}

	private static boolean startViewIntent(final Context context, final String link) {
		final Uri uri = Uri.parse(link);
		if (uri != null) {
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Starting only when at least one activity matches avoids the
			// ActivityNotFoundException that startActivity throws for an unhandled intent; the
			// returned boolean tells callers whether to try the fallback.
			final boolean isIntentSafe = context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
			if (isIntentSafe) {
				context.startActivity(intent);
				return true;
			}
		}
		return false;
	}

	/**
	 * Takes the same steps as startViewIntent; callers ignore its result, so when neither link
	 * resolves nothing opens.
	 */
	private static boolean startViewIntentFallback(final Context context, final String link) {
		final Uri uri = Uri.parse(link);
		if (uri != null) {
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			final boolean isIntentSafe = context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
			if (isIntentSafe) {
				context.startActivity(intent);
				return true;
			}
		}
		return false;
	}
}
