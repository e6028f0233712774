/*
 * Drives the wallpaper engine the way the system calls it and inspects the scene the service
 * builds. Time passes only through frames(), which advances the main looper. Tilt is fed as fake
 * accelerometer readings, and settings are changed through stored preferences or the real settings
 * screen. The tests cover flake counts, background size and placement, falling and respawning
 * flakes, scroll and tilt parallax, rebuilds after settings change, greyscale, and screen-size
 * changes.
 */
package com.alteza.parallaxwallpaper.snowtiger.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.widget.SeekBar;
import android.widget.Switch;

import com.alteza.parallaxwallpaper.snowtiger.R;
import com.alteza.parallaxwallpaper.snowtiger.activity.LiveWallpapperSettings;
import com.alteza.parallaxwallpaper.snowtiger.scene.ParallaxScene;
import com.alteza.parallaxwallpaper.snowtiger.utils.Prefs;
import com.alteza.parallaxwallpaper.snowtiger.utils.SceneAssets;
import com.alteza.parallaxwallpaper.snowtiger.utils.TiltSensorListener;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the wallpaper as Android does, on a 1080x1920 phone, and checks what its scene holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LiveWallpaperServiceTest {
    /**
     * Set by start(); each test that uses them calls start() first.
     */
    private LiveWallpaperService service;
    private WallpaperService.Engine engine;
    private SensorManager sensorManager;

    /**
     * The tilt is static, so without this reset a tilt sent in one test would carry into the next.
     */
    @Before
    public void resetTilt() {
        TiltSensorListener.tilt.x = 0;
        TiltSensorListener.tilt.y = 0;
    }

    /**
     * The accelerometer is added before the engine is created so it can register a listener, which
     * startBuildsTheSceneFromTheStoredSettings checks.
     */
    private void start() {
        service = Robolectric.setupService(LiveWallpaperService.class);
        sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        engine = service.onCreateEngine();
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
    }

    /**
     * Advances the main looper clock by the given milliseconds, running every frame posted in that
     * span.
     */
    private static void frames(final long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends a hundred identical readings, with timestamps 0 to 99, to every registered listener; z
     * stays at 9.8, roughly gravity.
     */
    private void tilt(final float x, final float y) {
        for (int i = 0; i < 100; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setTimestamp(i).setValues(new float[] {x, y, 9.8f}).build());
        }
    }

    private SharedPreferences preferences() {
        return Prefs.getPreferences(RuntimeEnvironment.getApplication());
    }

    /** The scene that the manager shows now. */
    private ParallaxScene scene() {
        assertEquals(1, service.scene.p());
        return (ParallaxScene) service.scene.c(0);
    }

    private org.andengine.d.b background() {
        return (org.andengine.d.b) scene().c(0);
    }

    /** Flakes of the layer drawn at the given scale. */
    private int flakes(final float scale) {
        int count = 0;
        for (int i = 1; i < scene().p(); i++) {
            if (scene().c(i) instanceof org.andengine.c.d.a_2 && scene().c(i).getScale() == scale) {
                count++;
            }
        }
        return count;
    }

    /**
     * s9 is 3 here, and the default s2 of 10 gives a width of 2 × 1080 / 1.5 = 1440, plus 57.6,
     * which is 1497.6.
     */
    @Test
    public void startBuildsTheSceneFromTheStoredSettings() {
        preferences().edit().putInt("s9", 3).commit();
        start();

        assertEquals(7, SceneAssets.snowflakes.size());
        assertFalse(shadowOf(sensorManager).getListeners().isEmpty());
        assertEquals(90, flakes(0.25f));
        assertEquals(60, flakes(0.4f));
        // (1 + s2 / 10) * 1080 / 1.5 wide plus the two tilt offsets of 28.8, centred on the screen
        assertEquals(1497.6f, background().m(), 0.1f);
        // The height must cover the screen plus the vertical tilt offset of 9.6 on both sides.
        assertTrue(background().n() >= 1920 + 2 * 9.6f);
        // The scene is centred on the 1080 by 1920 screen, at half of each size.
        assertEquals(540f, scene().k(), 0.1f);
        assertEquals(960f, scene().l(), 0.1f);

        // a new surface builds a new scene but keeps one listener and one update callback (one
        // smoothing step a frame); destroy unregisters the listener
        engine.onSurfaceCreated(null);
        assertEquals(1, shadowOf(sensorManager).getListeners().size());
        engine.onVisibilityChanged(false);
        // The tilt is sent while hidden, so the first visible frame starts from it.
        tilt(-10, -10);
        engine.onVisibilityChanged(true);
        frames(20);
        // -2 after a 20 ms frame matches one smoothing step. A duplicated update callback would
        // move the background further.
        assertEquals(-2f, background().k(), 0.01f);
        service.onDestroy();
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void flakesSpinAndFallThenStartAgainFromTheirHeight() {
        // One flake per step at the top speed setting, so the flake at index 1 falls as fast as
        // the settings allow.
        preferences().edit().putInt("s9", 1).putInt("s10", 10).commit();
        start();
        frames(100);
        final org.andengine.c.a_2 flake = scene().c(1);
        final org.andengine.c.a_2 position = scene().c(2);
        final float startY = position.l();
        final float startRotation = flake.getRotation();
        // Flakes start between just below the screen top and three screen heights up.
        assertTrue(startY >= 1920 - 20 && startY <= 3 * 1920);

        frames(1000);
        // speed 150 to 172.5 units a second
        assertEquals(startY - 150, position.l(), 30f);
        // the sprite follows its position one frame behind
        assertEquals(position.l(), flake.l(), 3f);
        assertNotEquals(startRotation, flake.getRotation(), 0.01f);

        float lowest = position.l();
        float previous = position.l();
        // Runs in 100 ms frames until the y value rises, which is the restart, or for at most 60
        // simulated seconds. lowest is updated before each step, so it holds the last value before
        // the jump.
        for (int step = 0; step < 600 && position.l() <= previous; step++) {
            lowest = Math.min(lowest, position.l());
            previous = position.l();
            frames(100);
        }
        // The flake falls to one screen height below zero before it restarts.
        assertEquals(-1920f, lowest, 20f);
        assertEquals(startY, position.l(), 40f);
        final float rotation = flake.getRotation();
        frames(500);
        // Spinning continues after the restart.
        assertNotEquals(rotation, flake.getRotation(), 0.01f);
    }

    @Test
    public void homeScreenScrollingShiftsBackgroundAndLayers() {
        start();
        frames(50);
        final float backgroundX = background().k();
        final org.andengine.c.a_2 flake = scene().c(1);

        // An x offset of 1.0 is the last page, and the scroll setting s2 is at its default of 10.
        engine.onOffsetsChanged(1.0f, 0, 0.25f, 0, 0, 0);
        frames(50);

        // (1 - 0.5) * 2 * s2 / 10 * (1497.6 / 2 - 1080 / 2 - offsetX), offsetX 28.8 and 57.6
        assertEquals(backgroundX - 180f, background().k(), 0.1f);
        // Subtracting index 2's x removes the flake's own movement. For the flake layer, 748.8 −
        // 540 − 57.6 = 151.2.
        assertEquals(-151.2f, flake.k() - scene().c(2).k(), 0.1f);
    }

    @Test
    public void tiltShiftsEachLayerByItsOwnOffsetAndLandscapeSwapsTheAxes() {
        start();
        frames(50);
        // Tilt only on x; y stays 0, so the background must not move vertically.
        tilt(4, 0);
        frames(50);
        final float backgroundShift = background().k();
        final float nearShift = scene().c(1).k() - scene().c(2).k();
        assertTrue(backgroundShift > 5);
        // The flake layer shifts more than the background for the same tilt.
        assertTrue(nearShift > backgroundShift);
        assertEquals(0f, background().l(), 0.01f);

        final Configuration landscape = new Configuration(service.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        service.onConfigurationChanged(landscape);
        frames(50);
        // In landscape the same x reading moves the background on y, with the sign reversed.
        assertEquals(-backgroundShift, background().l(), 0.01f);
    }

    @Test
    public void settingsSavedThenResumeRebuildsTheSceneOnceAndEasesTheTiltIn() {
        start();
        frames(50);
        final LiveWallpapperSettings settings =
                Robolectric.buildActivity(LiveWallpapperSettings.class).setup().get();
        ((SeekBar) settings.findViewById(R.id.snowflakes_count)).setProgress(3);
        final org.andengine.c.a_2 oldBackground = background();
        final float oldBackgroundX = oldBackground.k();
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        // s4 is true again after the resume, so another resume does not rebuild the scene.
        assertTrue(preferences().getBoolean("s4", false));
        // 90 flakes at scale 0.25 for a count of 3, the same as when 3 is stored before start.
        assertEquals(90, flakes(0.25f));

        frames(50);
        engine.onVisibilityChanged(false);
        tilt(-10, -10);
        engine.onVisibilityChanged(true);
        frames(20);
        // The new scene eases toward the tilt instead of jumping: after 20 ms the background is
        // within 2.1 of zero.
        assertTrue(Math.abs(background().k()) <= 2.1f);

        // full tilt: the background's offsets of 28.8 and 9.6, reached and then held exactly
        frames(1000);
        // A tilt of −10, −10 saturates at the background's offsets: −28.8 on x and +9.6 on y.
        assertEquals(-28.8f, background().k(), 0.01f);
        assertEquals(9.6f, background().l(), 0.01f);
        // the replaced scene is no longer moved
        assertEquals(oldBackgroundX, oldBackground.k(), 0f);
    }

    @Test
    public void greyscaleSwitchSetsTheBackgroundSaturation() {
        preferences().edit().putBoolean("s7", true).commit();
        start();
        // With greyscale on, the background's saturation is 0; with it off, below, it is 1.
        assertEquals(0f, background().getSaturation(), 0f);

        final LiveWallpapperSettings settings =
                Robolectric.buildActivity(LiveWallpapperSettings.class).setup().get();
        ((Switch) settings.findViewById(R.id.greyscale)).setChecked(false);
        // The switch only stores s7; the hidden and visible cycle applies it through a rebuild.
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertEquals(1f, background().getSaturation(), 0f);
    }

    @Test
    public void surfaceAndRotationChangesUpdateScreenCameraAndBackground() {
        start();
        // The static screen sizes and the camera follow the new surface size.
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 720, 1280);
        assertEquals(720, LiveWallpaperService.screenWidth);
        assertEquals(1280, LiveWallpaperService.screenHeight);
        assertEquals(720f, service.camera.getWidth(), 0f);
        assertEquals(1280f, service.camera.getHeight(), 0f);

        // The "+land" qualifier turns the configured phone to landscape, so the 640 dp side times
        // xxhdpi's factor of 3 gives a width of 1920.
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        assertEquals(1920, LiveWallpaperService.screenWidth);
        // refitted to the landscape width: (1 + s2 / 10) * 1920 / 1.5 + 2 * 28.8
        assertEquals(2617.6f, background().m(), 0.1f);
    }
}
