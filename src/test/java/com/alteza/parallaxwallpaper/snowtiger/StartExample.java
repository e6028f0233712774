/*
 * Runs the app under Robolectric as a manual demo rather than as a set of assertions. It launches
 * the settings screen through a launcher intent, draws its window into a bitmap and saves it as a
 * PNG. It then starts the wallpaper service with a fake accelerometer, drives the engine through
 * surface creation, sizing, visibility, a home-screen scroll and one tilt reading, and lets the
 * main looper run. Finally it prints the background's size and position, a flake count for each
 * scale, and the first five sampled flakes.
 */
package com.alteza.parallaxwallpaper.snowtiger;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import com.alteza.parallaxwallpaper.snowtiger.activity.LiveWallpapperSettings;
import com.alteza.parallaxwallpaper.snowtiger.service.LiveWallpaperService;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the app under Robolectric, its host here, as Android would: the launcher opens the
 * settings screen (screenshot in target/), then the wallpaper runs and its scene is printed.
 * Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    /**
     * The phone size comes from the class qualifiers: 360 by 640 dp at xxhdpi's factor of 3, which
     * is 1080 by 1920 pixels.
     */
    @Test
    public void start() throws Exception {
        // Same action and category a launcher uses, so the activity is created as it would be from
        // the home screen.
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final LiveWallpapperSettings settings =
                Robolectric.buildActivity(LiveWallpapperSettings.class, launcher).setup().get();
        final View screen = settings.getWindow().getDecorView();
        // Sized to the laid-out decor view, so setup must have completed layout before this point.
        final Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, which is the project root under Maven, so
        // the file lands in target/.
        try (FileOutputStream out = new FileOutputStream("target/settings-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Settings screen: target/settings-screen.png");

        // setupService creates the service and runs onCreate, as the system would before asking
        // for an engine.
        final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        final SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before onCreateEngine, so a sensor exists when the engine
        // looks for one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        final WallpaperService.Engine engine = service.onCreateEngine();
        // A null holder is passed because the engine callbacks here only need the sizes given in
        // the next call.
        engine.onSurfaceCreated(null);
        // Full-screen size of the configured phone: 1080 by 1920 pixels.
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        // Advances the main looper's clock by three seconds, running the frames posted in that
        // time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // An x offset of 0.75 with a step of 0.25 is the fourth of five home-screen pages; 270 is
        // the matching pixel offset.
        engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, 270, 0);
        // One reading of x 2, y 1 and z 9.8, roughly gravity, so the device is tilted slightly.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setTimestamp(1).setValues(new float[] {2f, 1f, 9.8f}).build());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        // The chained calls are used as the service exposes them; the printed labels below
        // describe the values.
        final org.andengine.c.a_2 scene = service.h().getScene().c(0);
        final org.andengine.c.d.a_2 background = (org.andengine.c.d.a_2) scene.c(0);
        System.out.printf("Background: %.1f x %.1f at (%.1f, %.1f) in a scene centred at (%.1f, %.1f)%n",
                background.m(), background.n(), background.k(), background.l(), scene.k(), scene.l());
        // A TreeMap prints the scales in ascending order, and merge with Integer::sum counts the
        // entries at each scale.
        final Map<Float, Integer> layers = new TreeMap<Float, Integer>();
        // Only odd indexes from 1 are sampled; the service test reads index 1 as a flake and index
        // 2 as the position it follows.
        for (int i = 1; i < scene.p(); i += 2) {
            layers.merge(scene.c(i).getScale(), 1, Integer::sum);
        }
        for (final Map.Entry<Float, Integer> layer : layers.entrySet()) {
            System.out.println("Layer at scale " + layer.getKey() + ": " + layer.getValue() + " flakes");
        }
        // Indexes 1, 3, 5, 7 and 9 print as flakes 0 to 4.
        for (int i = 1; i < 10; i += 2) {
            System.out.printf("Flake %d: (%.1f, %.1f), rotation %.0f%n", i / 2, scene.c(i).k(), scene.c(i).l(),
                    scene.c(i).getRotation());
        }
    }
}
