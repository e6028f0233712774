/*
 * Keeps Settings.snowflakesCount equal to the count seek bar's raw progress, with no scaling.
 * fromUser is not checked, so programmatic changes save too.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.widget.SeekBar;

import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

final class SnowflakesCountListener implements SeekBar.OnSeekBarChangeListener {

	final LiveWallpapperSettings activity;
	
	SnowflakesCountListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Each progress change triggers a save, including every step while dragging.
		Settings.snowflakesCount = progress;
		Settings.saveSettings(LiveWallpapperSettings.instance);
	}

	/**
	 * Nothing is needed at the start or end of a drag, because onProgressChanged has already saved
	 * every step.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
