/*
 * Checks whether each of four social apps is installed by looking up its package name, and shares
 * the app's store web page with one of them. The has methods decide which share buttons can be
 * shown, and the open methods send the link. Each pair uses the same package constant, so the
 * check and the share always target the same app.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Share buttons: each target app is checked for by its package, and the app's store link is shared
 * as plain text through that package only.
 */
public final class SocialLinks {
	/**
	 * Package names used both for the install check and as the only recipient of the share intent.
	 */
	private static final String FACEBOOK = "com.facebook.katana";
	private static final String TWITTER = "com.twitter.android";
	private static final String VK = "com.vkontakte.android";
	private static final String GOOGLE_PLUS = "com.google.android.apps.plus";

	public static boolean hasFacebook(final Context context) {
		return isInstalled(context, FACEBOOK);
	}

	public static boolean hasTwitter(final Context context) {
		return isInstalled(context, TWITTER);
	}

	public static boolean hasVk(final Context context) {
		return isInstalled(context, VK);
	}

	public static boolean hasGooglePlus(final Context context) {
		return isInstalled(context, GOOGLE_PLUS);
	}

	public static void openFacebook(final Context context) {
		share(context, FACEBOOK);
	}

	public static void openTwitter(final Context context) {
		share(context, TWITTER);
	}

	public static void openVk(final Context context) {
		share(context, VK);
	}

	public static void openGooglePlus(final Context context) {
		share(context, GOOGLE_PLUS);
	}

	/**
	 * A lookup with flags 0 is enough: success means the package exists, and NameNotFoundException
	 * means it does not.
	 */
	private static boolean isInstalled(final Context context, final String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * setPackage limits the send intent to that one app, so no app chooser appears.
	 */
	private static void share(final Context context, final String packageName) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The shared text is the https store page; the settings test expects the details?id= link
		// for this package.
		intent.putExtra(Intent.EXTRA_TEXT, StoreLinks.appWebPage(context));
		intent.setPackage(packageName);
		context.startActivity(intent);
	}
}
