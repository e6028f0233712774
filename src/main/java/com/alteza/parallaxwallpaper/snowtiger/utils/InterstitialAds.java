/*
 * Builds a new interstitial object on every call, gives it an ad unit id and an
 * InterstitialListener holding the same object, then passes it the value built by ads.c; a
 * NullPointerException in any of these steps is printed and the method returns normally.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.content.Context;
import android.util.Log;

public final class InterstitialAds {
	public static void loadInterstitial(Context context){
		try{
			final com.google.android.gms.ads.e interstitial = new com.google.android.gms.ads.e(context);
			interstitial.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			interstitial.a(new InterstitialListener(interstitial));
			interstitial.a(new com.google.android.gms.ads.c().a());
			Log.e("interstitial.isLoaded()", "loasd");
		} catch (NullPointerException ex){
			ex.printStackTrace();
		}
	}
}
