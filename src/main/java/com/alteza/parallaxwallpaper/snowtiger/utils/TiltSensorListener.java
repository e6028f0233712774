/*
 * Smooths accelerometer samples into the static tilt point, which every instance writes, so a
 * replacement listener continues from the previous values.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.alteza.parallaxwallpaper.math.PointF;

public final class TiltSensorListener implements SensorEventListener{
	
	public static PointF tilt = new PointF(0,0);
	
	int sampleCount = 0;
	
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// Low-pass filter on the accelerometer's x and y axes
		final float ALPHA = 0.13f;
        // The factor 0.87 is 1 - ALPHA: starting from 0 with a steady reading of 10, x becomes
        // 1.3, then 2.431, and keeps approaching 10.
        tilt.x = 0.87f * tilt.x + ALPHA * event.values[0];
        tilt.y = 0.87f * tilt.y + ALPHA * event.values[1];

	}
}
