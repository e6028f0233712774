/*
 * Keeps Settings.snowflakesSpeed equal to the speed seek bar's raw progress, with no scaling.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.widget.SeekBar;

import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

final class SnowflakesSpeedListener implements SeekBar.OnSeekBarChangeListener {

	final LiveWallpapperSettings activity;
	
	SnowflakesSpeedListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Runs on every progress step, whether from the user or from code, so each step is stored
		// and saved.
		Settings.snowflakesSpeed = progress;
		Settings.saveSettings(LiveWallpapperSettings.instance);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
