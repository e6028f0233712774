/*
 * Every caller gets the same private preferences file, named "shared_pref_" followed by the
 * package name and opened through the application context, so Settings and the service read and
 * write one store.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
		
    public static SharedPreferences getPreferences(final Context context){
    	 return context.getApplicationContext().getSharedPreferences("shared_pref_" + context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
    }

}
