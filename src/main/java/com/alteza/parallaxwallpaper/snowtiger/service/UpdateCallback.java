/*
 * Each call has the service's current scene apply its offsets and ignores the elapsed time;
 * reading service.scene on every call lets it follow a scene that has been built again.
 */
package com.alteza.parallaxwallpaper.snowtiger.service;

import org.andengine.b.b.c;

final class UpdateCallback implements c {
	final LiveWallpaperService service;
	 
    UpdateCallback(LiveWallpaperService service) {
            this.service = service;
    }
 
    @Override
    public final void a(float secondsElapsed) {
    	service.scene.applyOffsets();
    }
}
