/*
 * Keeps Settings.parallaxLevel equal to the parallax seek bar's raw progress, with no scaling.
 * fromUser is not checked, so programmatic progress changes are saved as well.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.widget.SeekBar;

import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

final class ParallaxSeekListener implements SeekBar.OnSeekBarChangeListener {

	final LiveWallpapperSettings activity;
	
	ParallaxSeekListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Fires for every progress step while dragging, so each step writes and saves.
		Settings.parallaxLevel = progress;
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
