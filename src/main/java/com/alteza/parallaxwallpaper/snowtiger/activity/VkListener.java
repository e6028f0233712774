/*
 * Opens the VK link through SocialLinks on click, using the static settings activity instance as
 * context, which onCreate must already have set.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.view.View;

import com.alteza.parallaxwallpaper.snowtiger.utils.SocialLinks;

final class VkListener implements View.OnClickListener {

	final LiveWallpapperSettings activity;
	
	VkListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		SocialLinks.openVk(LiveWallpapperSettings.instance);
	}

}
