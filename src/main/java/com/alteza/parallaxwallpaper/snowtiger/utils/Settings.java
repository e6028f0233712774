/*
 * Holds the wallpaper settings in static fields and moves them to and from the Prefs store under
 * keys "s1" to "s11". loadSettings fills every field, falling back to defaults such as 5 for
 * parallaxLevel and 8 for snowflakesCount when a key is missing; saveSettings writes the fields
 * back.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class Settings {
	
	public static boolean tiltEnabled;
	public static int animationLevel; 
	 
 	public static int selectedBackground;
	/**
	 * Stays false until saveSettings has run at least once, since only saveSettings writes "s11"
	 * as true.
	 */
	public static boolean settingsSaved = false;
	
	public static int parallaxLevel;
	public static int scrollingLevel;
	public static boolean notificationEnabled = false;
	public static boolean greyscaleEnabled;
	
	public static int snowflakesCount;
	public static int snowflakesSpeed;
		
	public static void loadSettings(Context context){
		final SharedPreferences preferences = Prefs.getPreferences(context);
		parallaxLevel = preferences.getInt("s1", 5);
		scrollingLevel = preferences.getInt("s2", 10);
		snowflakesCount = preferences.getInt("s9", 8);
		snowflakesSpeed = preferences.getInt("s10", 5);
		
		animationLevel = preferences.getInt("s5", 1);
		selectedBackground = preferences.getInt("s8", -1);
		settingsSaved = preferences.getBoolean("s11", false);
		
		notificationEnabled = preferences.getBoolean("s3", true);
		greyscaleEnabled = preferences.getBoolean("s7", false);
		tiltEnabled = preferences.getBoolean("s6", false);
	}
	
	public static void saveSettings(Context context){
		final SharedPreferences.Editor editor = Prefs.getPreferences(context).edit();
		editor.putInt("s9", snowflakesCount);
		editor.putInt("s10", snowflakesSpeed);
		editor.putInt("s1", parallaxLevel);
		editor.putInt("s2", scrollingLevel);		
		editor.putInt("s8", selectedBackground);		
		editor.putInt("s5", animationLevel);
		
		editor.putBoolean("s3", notificationEnabled);
		editor.putBoolean("s7", greyscaleEnabled);
		// Marks the scene stale: LiveWallpaperService.a() resets the scene when it reads false
		// under this key and then stores true.
		editor.putBoolean("s4", false);
		editor.putBoolean("s6", tiltEnabled);
		editor.putBoolean("s11", true);
		
		// commit writes synchronously, so a loadSettings call that follows sees these values.
		editor.commit();
	}
	
}
