package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.view.View;

import com.alteza.parallaxwallpaper.snowtiger.utils.StoreLinks;

final class MoreFreeAppsListener implements View.OnClickListener {

	final LiveWallpapperSettings activity;
	
	MoreFreeAppsListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The store's list of the developer's apps, with its https page as the fallback.
		StoreLinks.openStoreOrUrl(LiveWallpapperSettings.instance,
				"market://search?q=pub:Example+Studio",
				"https://play.google.com/store/search?q=pub:Example+Studio");
	}

}
