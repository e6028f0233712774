/*
 * Runs the wallpaper on the engine's live wallpaper service: it sizes a camera to the display,
 * loads snowflake regions, then loads Settings, registers a TiltSensorListener on the
 * accelerometer and builds a ParallaxManager scene. Horizontal offsets set the scene's progress, a
 * registered UpdateCallback has the scene apply its offsets, and configuration changes pass the
 * scene the new orientation. A false "s4" preference, written by Settings.saveSettings, makes the
 * next call of a() reset the scene once.
 */
package com.alteza.parallaxwallpaper.snowtiger.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.alteza.parallaxwallpaper.reporting.ErrorReporter;
import com.alteza.parallaxwallpaper.snowtiger.scene.ParallaxManager;
import com.alteza.parallaxwallpaper.snowtiger.utils.Prefs;
import com.alteza.parallaxwallpaper.snowtiger.utils.SceneAssets;
import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;
import com.alteza.parallaxwallpaper.snowtiger.utils.TiltSensorListener;

import org.andengine.b.a.a_2;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.d.e;
import org.andengine.opengl.util.f;
import org.andengine.ui.b;
import org.andengine.ui.c;

public class LiveWallpaperService extends BaseLiveWallpaperService {
	
	/**
	 * Rewritten by b(), by the surface-size override and by onConfigurationChanged, so whichever
	 * of these ran last sets the value.
	 */
	public static int screenWidth;
	public static int screenHeight;
	
	public a_2 camera;
	
	private SensorManager sensorManager;
	
	private TiltSensorListener sensorListener;
	
	public static e vertexBufferManager;
	
	/**
	 * Package-private so UpdateCallback can read it; it stays null until the scene-creation
	 * override runs, which is why the other overrides check it.
	 */
	ParallaxManager scene;
	
	/**
	 * Only ROTATION_0 counts as portrait, so ROTATION_90, ROTATION_180 and ROTATION_270 all report
	 * ORIENTATION_LANDSCAPE.
	 */
	private int getScreenOrientation() {
		return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() == Surface.ROTATION_0 ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
	}
	
	@Override
	protected final synchronized void a() {
        if(this.scene != null){
        	scene.enableSmoothing();
        	SharedPreferences preferences = Prefs.getPreferences(this);
    		// Defaults to true, so no reset happens while no settings have been saved; once
    		// saveSettings writes false, the branch resets the scene with the current orientation
    		// and writes true back, giving one reset per save.
    		boolean sceneUpToDate = preferences.getBoolean("s4", true);
    		if(sceneUpToDate == false){
    			scene.reset(getScreenOrientation(), this);
                SharedPreferences.Editor editor = preferences.edit();
    			editor.putBoolean("s4", true);
    			editor.commit();
    		}
        }
		super.a();
	}
	
	@Override
    public final void a(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    	if(scene != null){
    		// Only xOffset reaches the scene; the other values go to the superclass alone.
    		scene.setProgress(xOffset);
    	}
    	super.a(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }
	
	@Override
	public final void a(f pGLState, int pWidth, int pHeight ) {
		super.a(pGLState, pWidth, pHeight);
		
		screenWidth = pWidth;
		screenHeight = pHeight;
		this.f_3.e().a(0.0F, 0.0F, pWidth, pHeight);
	}
	
	@Override
	public final void a(final b pOnCreateResourcesCallback) {
		// Snowflake regions are loaded into SceneAssets.snowflakes before the callback is
		// signalled.
		SceneAssets.loadSnowflakes(this);
		this.k().a(org.andengine.d.a.a());
		pOnCreateResourcesCallback.a();
	}

	@Override
	public final void a(final c pOnCreateSceneCallback) {
	
		// Loaded first so the Settings statics hold the stored values when the new ParallaxManager
		// is constructed below.
		Settings.loadSettings(this);
				
		vertexBufferManager = this.i();		
		sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
		// Each sample, delivered at SENSOR_DELAY_GAME, updates the static TiltSensorListener.tilt.
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A scene built again takes the place of the last one, and so does its listener.
		sensorManager.unregisterListener(sensorListener);
		sensorListener = new TiltSensorListener();
		sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		
		ErrorReporter.register(this, "http://203.0.113.10:8080/FreelanceServerNew/fs?action=handleException&cv=1");
			
		// The scene is assigned before the update callback is registered, so applyOffsets never
		// sees a null scene. The callback reads the current scene, so a scene built again needs no
		// second one.
		final boolean firstScene = scene == null;
		scene = new ParallaxManager(getScreenOrientation(), this);		
		if (firstScene) {
			this.f_3.a(new UpdateCallback(this));
		}
		
		pOnCreateSceneCallback.a(scene);
	}

	@Override
	public final void a(final org.andengine.ui.d pOnPopulateSceneCallback) {		
				
		pOnPopulateSceneCallback.a();
	}

	@Override
	public final org.andengine.b.c.c b() {
		
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		final WindowManager windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		 
		// The camera and the resolution policy both take the display's full pixel size as measured
		// here, with orientation fixed to portrait.
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		
		camera = new a_2(screenWidth, screenHeight);
		final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(org.andengine.b.c.f.PORTRAIT_FIXED, new org.andengine.b.c.a.d(screenWidth, screenHeight), camera);
				
		return engineOptions;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		final WindowManager windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		
		// The orientation comes from newConfig here rather than from getScreenOrientation's
		// rotation check.
		if(scene != null){
			scene.setOrientation(newConfig.orientation);
		}
		
	}
	
	@Override
	public void onDestroy() {
		// sensorManager is only set by the scene-creation override, so it is null if that never
		// ran.
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorListener);
		}
		super.onDestroy();
	}
	
}
