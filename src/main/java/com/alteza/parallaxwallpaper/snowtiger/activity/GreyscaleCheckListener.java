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
		// Bound to the greyscale switch but stores into invertTilt, matching how onCreate reads
		// it. Each toggle is saved immediately.
		Settings.invertTilt = isChecked;
		Settings.saveSettings(LiveWallpapperSettings.instance);
	}

}
