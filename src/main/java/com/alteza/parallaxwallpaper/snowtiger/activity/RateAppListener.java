/*
 * Hands the static settings activity instance to StoreLinks.rateApp on click; onCreate must have
 * set that instance before any click.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.view.View;

import com.alteza.parallaxwallpaper.snowtiger.utils.StoreLinks;

final class RateAppListener implements View.OnClickListener {

	final LiveWallpapperSettings activity;
	
	RateAppListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		StoreLinks.rateApp(LiveWallpapperSettings.instance);
	}

}
