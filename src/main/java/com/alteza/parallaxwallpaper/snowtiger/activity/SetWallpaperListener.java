/*
 * Opens the live wallpaper picker, then finishes the settings activity so the user does not return
 * to it.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.view.View;

final class SetWallpaperListener implements View.OnClickListener {

	final LiveWallpapperSettings activity;
	
	SetWallpaperListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.openLiveWallpaperPicker();
		activity.finish();
	}

}
