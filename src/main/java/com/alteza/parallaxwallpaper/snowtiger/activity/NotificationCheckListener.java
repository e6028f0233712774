/*
 * Copies the notification switch state into Settings.notificationEnabled and persists it through
 * the static settings instance. The boolean is stored exactly as the switch reports it.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.widget.CompoundButton;

import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

final class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {

	final LiveWallpapperSettings activity;
	
	NotificationCheckListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The value is saved on every toggle.
		Settings.notificationEnabled = isChecked;
		Settings.saveSettings(LiveWallpapperSettings.instance);
	}

}
