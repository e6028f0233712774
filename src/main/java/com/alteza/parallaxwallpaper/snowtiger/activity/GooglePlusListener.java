/*
 * Opens the Google Plus link through SocialLinks on click, using the static settings activity
 * instance as context, so that instance must already be set by onCreate.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.view.View;

import com.alteza.parallaxwallpaper.snowtiger.utils.SocialLinks;

final class GooglePlusListener implements View.OnClickListener {

	final LiveWallpapperSettings activity;
	
	GooglePlusListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		SocialLinks.openGooglePlus(LiveWallpapperSettings.instance);
	}

}
