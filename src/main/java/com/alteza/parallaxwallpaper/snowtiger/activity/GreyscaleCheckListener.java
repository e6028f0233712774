/*
 * Copies the greyscale switch state into Settings.greyscaleEnabled and persists it. The switch is
 * set from stored settings before this listener is attached, so that initial setChecked call does
 * not cause a save.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.widget.CompoundButton;

import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

final class GreyscaleCheckListener implements CompoundButton.OnCheckedChangeListener {

	final LiveWallpapperSettings activity;
	
	GreyscaleCheckListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Each toggle is saved immediately.
		Settings.greyscaleEnabled = isChecked;
		Settings.saveSettings(LiveWallpapperSettings.instance);
	}

}
