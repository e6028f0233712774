/*
 * Settings screen for the live wallpaper: it loads stored settings, fills the seek bars and
 * switches from them, then attaches one listener object per control, and each of those writes its
 * value back to Settings and saves. The static instance field holds the running activity and is
 * the Context that the listeners and the social-link checks use. Other buttons open store pages,
 * social links, the disclaimer dialog from the options menu, or the system live wallpaper picker
 * through a chain of fallbacks.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import com.appbrain.e_2;
import com.alteza.parallaxwallpaper.reporting.ErrorReporter;
import com.alteza.parallaxwallpaper.snowtiger.R;
import com.alteza.parallaxwallpaper.snowtiger.service.LiveWallpaperService;
import com.alteza.parallaxwallpaper.snowtiger.utils.InterstitialAds;
import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;
import com.alteza.parallaxwallpaper.snowtiger.utils.SocialLinks;

public class LiveWallpapperSettings extends Activity {

	/**
	 * Null until the first onCreate runs; listeners in this package read it instead of their own
	 * activity field, so they depend on it being set.
	 */
	static LiveWallpapperSettings instance = null;
	
	/**
	 * Tries three ways to reach a wallpaper picker in turn, each only when the previous one throws
	 * ActivityNotFoundException; if none exists the method returns with nothing shown.
	 */
	protected final void openLiveWallpaperPicker() 
	{
        try 
        {
        	ComponentName component =
            new ComponentName(getPackageName(), LiveWallpaperService.class.getCanonicalName());
        	// This action, together with the component extra, opens the system preview for this
        	// app's own wallpaper service directly.
        	Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
            startActivityForResult(intent, 101);
        }
        catch (ActivityNotFoundException pickerMissing)
        {
        	// Fall back to the generic chooser, then to the Nook wallpaper action.
        	try
        	{
        		// Second choice: the generic live wallpaper list, with no preselected service.
        		Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        		startActivityForResult(intent, 101);      		
        	}
        	catch (ActivityNotFoundException chooserMissing)
        	{
            	try
            	{
                    // Last fallback: a device-specific wallpaper action, started without a request
                    // code.
                    Intent intent = new Intent();
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    startActivity(intent);    		
            	}
            	catch (ActivityNotFoundException nookMissing)
            	{
            		
            	}        		
        	}
        }        
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Settings are loaded first so that the setProgress and setChecked calls below show the
		// stored values.
		Settings.loadSettings(this);
		ErrorReporter.init(this, "http://203.0.113.10:8080/FreelanceServerNew/fs?action=handleException&cv=1");
		super.onCreate(savedInstanceState);
		// Must be assigned before the SocialLinks checks below and before any listener fires,
		// since both use this static field as their Context.
		instance = this;
		
		setContentView(R.layout.settings);
		
		SeekBar parallax = findViewById(R.id.parallax_effect);
		SeekBar scrolling = findViewById(R.id.scrolling);
		SeekBar count = findViewById(R.id.snowflakes_count);
		SeekBar speed = findViewById(R.id.snowflakes_speed);
	    Switch notification = findViewById(R.id.notification);
	    Switch greyscale = findViewById(R.id.greyscale);
	    
	    ImageButton developerPage = findViewById(R.id.developer_page);
	    ImageButton moreFreeApps = findViewById(R.id.more_free_apps);
	    ImageButton rateApp = findViewById(R.id.rate_app);
	    Button wallpaper = findViewById(R.id.set_wallpaper);
	    
	    ImageButton fb = findViewById(R.id.fb);
	    ImageButton g = findViewById(R.id.g);
	    ImageButton vk = findViewById(R.id.vk);
	    ImageButton tw = findViewById(R.id.tw);
	    final LinearLayout shareButtons = findViewById(R.id.share_buttons);
	    
	    // Each social button is hidden when SocialLinks reports it unavailable for this device.
	    boolean fbHas = SocialLinks.hasFacebook(LiveWallpapperSettings.instance);
	    boolean twHas = SocialLinks.hasTwitter(LiveWallpapperSettings.instance);
	    boolean vkHas = SocialLinks.hasVk(LiveWallpapperSettings.instance);
	    boolean gHas = SocialLinks.hasGooglePlus(LiveWallpapperSettings.instance);

	    if(!fbHas){
	    	fb.setVisibility(View.GONE);
	    }
	    if(!twHas){
	    	tw.setVisibility(View.GONE);
	    }
	    if(!gHas){
	    	g.setVisibility(View.GONE);
	    }
	    if(!vkHas){
	    	vk.setVisibility(View.GONE);
	    }
	    
	    // The row is hidden only when all four flags are false; a single available service keeps
	    // it visible.
	    if(!(fbHas || twHas || vkHas || gHas)){
	    	shareButtons.setVisibility(View.GONE);
	    }
	    
	    // Listeners are attached even to hidden buttons; a GONE view takes no clicks, so they stay
	    // idle.
	    fb.setOnClickListener(new FacebookListener(this));
	    tw.setOnClickListener(new TwitterListener(this));
	    vk.setOnClickListener(new VkListener(this));
	    g.setOnClickListener(new GooglePlusListener(this));
	    
	    // Widgets are filled before their change listeners are attached below, so these initial
	    // values do not trigger saves.
	    parallax.setProgress(Settings.parallaxLevel);
	    scrolling.setProgress(Settings.scrollingLevel);
	    count.setProgress(Settings.snowflakesCount);
	    speed.setProgress(Settings.snowflakesSpeed);
	    notification.setChecked(Settings.notificationEnabled);
	    greyscale.setChecked(Settings.greyscaleEnabled);
	    
	    // Each listener gets this activity, but most of them use the static instance as their
	    // Context.
	    wallpaper.setOnClickListener(new SetWallpaperListener(this));
	    greyscale.setOnCheckedChangeListener(new GreyscaleCheckListener(this));
	    parallax.setOnSeekBarChangeListener(new ParallaxSeekListener(this));
	    scrolling.setOnSeekBarChangeListener(new ScrollingSeekListener(this));
	    count.setOnSeekBarChangeListener(new SnowflakesCountListener(this));
	    speed.setOnSeekBarChangeListener(new SnowflakesSpeedListener(this));
	    notification.setOnCheckedChangeListener(new NotificationCheckListener(this));
	    developerPage.setOnClickListener(new DeveloperPageListener(this));
	    moreFreeApps.setOnClickListener(new MoreFreeAppsListener(this));
	    
	    rateApp.setOnClickListener(new RateAppListener(this));
	    Log.e("interstitial.isLoaded()", "loasd");
	    InterstitialAds.loadInterstitial(this);
	    e_2.a(this);
	}

	/**
	 * Returning true lets the inflated menu be displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The disclaimer item shows a dialog whose positive button only closes it and whose negative
	 * button starts an email to the developer; any other item is passed to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.disclaimer:
	            AlertDialog.Builder builder = new AlertDialog.Builder(instance);
	            builder.setMessage(R.string.disclaimer)
	                   .setPositiveButton(R.string.close, new DismissDialogListener(this))
	                   .setNegativeButton(R.string.contact_developer, new ContactDeveloperListener(this));
	            AlertDialog dialog = builder.create();
	            dialog.show();
	            // Returning true marks the selection as handled, so the superclass is not called.
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
}
