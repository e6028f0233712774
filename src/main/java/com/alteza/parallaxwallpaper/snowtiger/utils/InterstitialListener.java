/*
 * Holds the interstitial object that InterstitialAds built; its a() override first defers to the
 * superclass, logs the result of interstitial.a(), and calls interstitial.b() only when that
 * result is true.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.util.Log;

import com.google.android.gms.ads.a_2;

final class InterstitialListener extends a_2 {
	private final com.google.android.gms.ads.e interstitial;

	InterstitialListener(com.google.android.gms.ads.e interstitial) {
		super();
		this.interstitial = interstitial;
	}

	@Override
	public final void a() {
		super.a();
		Log.e("interstitial.isLoaded()", interstitial.a() + "");
		if (interstitial.a()) {
			interstitial.b();
		}
	}
}
