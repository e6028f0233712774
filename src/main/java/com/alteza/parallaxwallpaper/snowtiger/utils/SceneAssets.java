/*
 * Loads textures from the app's assets into static atlases that persist across calls:
 * loadBackground takes the first file listed under "backgrounds", and loadSnowflakes adds one
 * region per file under "snowflakes" to the public snowflakes list. Each method creates its atlas
 * on the first call and reuses the same object on later calls.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.c.a.a.a_2;

public final class SceneAssets {
		
	private static org.andengine.opengl.c.c.b backgroundTexture;
	private static a_2 backgroundAtlas;
	
	private static org.andengine.opengl.c.a.a.c snowflakeAtlas;
	public static List<org.andengine.opengl.c.c.c> snowflakes = new LinkedList<org.andengine.opengl.c.c.c>();
	
	/**
	 * Loads background.
	 */
	public static org.andengine.opengl.c.c.b loadBackground(BaseLiveWallpaperService context) {
		if(backgroundAtlas != null){
			backgroundAtlas.m();
		} else {
			backgroundAtlas = new a_2(context.j(), org.andengine.opengl.c.f.f);
		}
		org.andengine.opengl.c.a.a.b.a("backgrounds/");
		String path = "";
		String[] files = {};
		
		try {
			files = context.getAssets().list("backgrounds");
			// The first name in listing order is used; on IOException the static backgroundTexture
			// is left unchanged, so the method returns the previous texture, or null on a first
			// call.
			path = files[0];		
			backgroundTexture = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, context, path);
			
			context.h().g().a(backgroundAtlas);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return backgroundTexture;
	}
	

	public static void loadSnowflakes(BaseLiveWallpaperService context){
		// Emptied first so that repeated calls replace the list instead of appending; with three
		// files listed, it ends with three regions in listing order.
		snowflakes.clear();
		// As with the background, one atlas is made and then cleared on later calls.
		if(snowflakeAtlas != null){
			snowflakeAtlas.m();
		} else {
			snowflakeAtlas = new org.andengine.opengl.c.a.a.c(context.j(), org.andengine.opengl.c.f.f);
		}
		org.andengine.opengl.c.a.a.b.a("snowflakes/");
		String[] files = {};		
		try {
			files = context.getAssets().list("snowflakes");			
			for(int i=0; i<files.length; i++) {
				String fileName = files[i];
			
				org.andengine.opengl.c.c.c region = org.andengine.opengl.c.a.a.b.a(snowflakeAtlas, context, fileName);
				snowflakes.add(region);
			}
			
			try {				
				// These calls run only after every region has been added; if they throw, the
				// exception is printed and the regions stay in the list.
				snowflakeAtlas.a(new org.andengine.opengl.c.a.b.a.a());
				snowflakeAtlas.f();				
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				e.printStackTrace();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}	

	}
	
}
