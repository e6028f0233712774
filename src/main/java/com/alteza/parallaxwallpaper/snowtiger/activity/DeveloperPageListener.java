/*
 * Opens the developer's store page on click by passing StoreLinks both a store-app URI and a web
 * URL for the same page, with the static settings activity as context.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.view.View;

import com.alteza.parallaxwallpaper.snowtiger.utils.StoreLinks;

final class DeveloperPageListener implements View.OnClickListener {

	final LiveWallpapperSettings activity;
	
	DeveloperPageListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		StoreLinks.openStoreOrUrl(LiveWallpapperSettings.instance,
				"market://developer?id=Example+Studio",
				"https://play.google.com/store/apps/developer?id=Example+Studio");
	}

}
