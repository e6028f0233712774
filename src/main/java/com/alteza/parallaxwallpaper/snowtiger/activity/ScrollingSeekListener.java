/*
 * Keeps Settings.scrollingLevel equal to the scrolling seek bar's raw progress, with no scaling.
 * fromUser is not checked, so programmatic progress changes are saved as well.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.widget.SeekBar;

import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

final class ScrollingSeekListener implements SeekBar.OnSeekBarChangeListener {

	final LiveWallpapperSettings activity;
	
	ScrollingSeekListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Called once per progress change, including during a drag, so each step is saved.
		Settings.scrollingLevel = progress;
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
