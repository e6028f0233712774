/*
 * Tests the settings screen under Robolectric. Controls are checked to start from stored
 * preferences and to write their own keys, each write clearing the s4 flag. Buttons are checked
 * for the intents they start, depending on what the fake package manager can resolve or has
 * installed. The tests also cover the disclaimer dialog's two buttons, the interstitial log line
 * and the drawn shape of the rounded image. Each test launches a fresh activity, so any state the
 * screen reads at launch must be set before launch().
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import com.alteza.parallaxwallpaper.snowtiger.R;
import com.alteza.parallaxwallpaper.snowtiger.service.LiveWallpaperService;
import com.alteza.parallaxwallpaper.snowtiger.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpapperSettingsTest {
    /**
     * Application id used to build the expected store links and the wallpaper component name.
     */
    private static final String PACKAGE = "com.alteza.parallaxwallpaper.snowtiger";

    /**
     * The same store that Prefs returns for the app, so stored values set here are what the
     * activity reads.
     */
    private static SharedPreferences preferences() {
        return Prefs.getPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * setup drives the activity through create, start and resume, so the listeners are attached
     * before the test acts.
     */
    private static LiveWallpapperSettings launch() {
        return Robolectric.buildActivity(LiveWallpapperSettings.class).setup().get();
    }

    /**
     * Registers a fake handler for the intent. Code that asks the package manager whether the
     * intent resolves will then find one. Registrations accumulate within a test.
     */
    private static void resolvable(final Intent intent) {
        final ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "handler.Activity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Makes getPackageInfo succeed for this name, which is what SocialLinks treats as installed.
     */
    private static void installed(final String packageName) {
        final PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Returns and removes the oldest intent the activity started; it returns null when none is
     * left.
     */
    private static Intent nextStarted(final LiveWallpapperSettings activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only s1, s10 and s3 are stored. The expected 10, 8 and false come from the defaults for s2,
     * s9 and s7.
     */
    @Test
    public void opensWithTheStoredValuesElseTheDefaults() {
        preferences().edit().putInt("s1", 7).putInt("s10", 2).putBoolean("s3", false).commit();
        final LiveWallpapperSettings activity = launch();

        assertEquals(7, ((SeekBar) activity.findViewById(R.id.parallax_effect)).getProgress());
        assertEquals(10, ((SeekBar) activity.findViewById(R.id.scrolling)).getProgress());
        assertEquals(8, ((SeekBar) activity.findViewById(R.id.snowflakes_count)).getProgress());
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.snowflakes_speed)).getProgress());
        assertFalse(((Switch) activity.findViewById(R.id.notification)).isChecked());
        assertFalse(((Switch) activity.findViewById(R.id.greyscale)).isChecked());
    }

    /**
     * s4 is set back to true before each change, so each assertFalse proves that this one change
     * cleared it. setProgress fires the listener even though no user touched the bar. The values 1
     * to 4 differ per bar, so a write to the wrong key would fail the check.
     */
    @Test
    public void eachControlSavesItsOwnKeyAndAsksForARebuild() {
        final LiveWallpapperSettings activity = launch();
        final int[] bars = {R.id.parallax_effect, R.id.scrolling, R.id.snowflakes_count, R.id.snowflakes_speed};
        final String[] keys = {"s1", "s2", "s9", "s10"};
        for (int i = 0; i < bars.length; i++) {
            preferences().edit().putBoolean("s4", true).commit();
            ((SeekBar) activity.findViewById(bars[i])).setProgress(i + 1);
            assertEquals(keys[i], i + 1, preferences().getInt(keys[i], -1));
            assertFalse(preferences().getBoolean("s4", true));
        }
        preferences().edit().putBoolean("s4", true).commit();
        ((Switch) activity.findViewById(R.id.notification)).setChecked(false);
        assertFalse(preferences().getBoolean("s3", true));
        assertFalse(preferences().getBoolean("s4", true));
        preferences().edit().putBoolean("s4", true).commit();
        ((Switch) activity.findViewById(R.id.greyscale)).setChecked(true);
        assertTrue(preferences().getBoolean("s7", false));
        assertFalse(preferences().getBoolean("s4", true));
    }

    /**
     * Activity checks are off by default, so the picker intent is started as is and the screen
     * finishes. With checks on, only the chooser has a handler, so starting the picker fails and
     * the chooser must be what is started.
     */
    @Test
    public void setWallpaperOpensThePickerOnThisServiceElseTheChooserAndCloses() {
        LiveWallpapperSettings activity = launch();
        activity.findViewById(R.id.set_wallpaper).performClick();
        Intent picker = nextStarted(activity);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        final ComponentName wallpaper =
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(new ComponentName(PACKAGE, LiveWallpaperService.class.getName()), wallpaper);
        assertTrue(activity.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resolvable(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
        activity = launch();
        activity.findViewById(R.id.set_wallpaper).performClick();
        // A fresh launch is used because the first activity already finished.
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", nextStarted(activity).getAction());
    }

    /**
     * Each button is clicked twice. With only the web page resolvable it must open the web page.
     * Once the store link is also resolvable it must prefer the store, and since registrations
     * accumulate, both resolve at the second click.
     */
    @Test
    public void storeButtonsOpenTheStoreAppElseTheWebPage() {
        final LiveWallpapperSettings activity = launch();
        final int[] buttons = {R.id.rate_app, R.id.developer_page, R.id.more_free_apps};
        final String[] store = {"market://details?id=" + PACKAGE, "market://developer?id=Example+Studio",
                "market://search?q=pub:Example+Studio"};
        final String[] web = {"https://play.google.com/store/apps/details?id=" + PACKAGE,
                "https://play.google.com/store/apps/developer?id=Example+Studio",
                "https://play.google.com/store/search?q=pub:Example+Studio"};
        for (int i = 0; i < buttons.length; i++) {
            resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse(web[i])));
            activity.findViewById(buttons[i]).performClick();
            assertEquals(web[i], nextStarted(activity).getDataString());

            resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse(store[i])));
            activity.findViewById(buttons[i]).performClick();
            assertEquals(store[i], nextStarted(activity).getDataString());
        }
    }

    @Test
    public void shareRowShowsTheInstalledAppsAndSharesTheStoreLinkThroughThem() {
        // With no social packages installed, the whole row is hidden.
        assertEquals(View.GONE, launch().findViewById(R.id.share_buttons).getVisibility());

        installed("com.facebook.katana");
        installed("com.vkontakte.android");
        // A new launch is needed because the row is set up from what is installed at launch time.
        final LiveWallpapperSettings activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_buttons).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fb).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vk).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tw).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.g).getVisibility());

        activity.findViewById(R.id.fb).performClick();
        final Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("com.facebook.katana", share.getPackage());
        // The shared text is the web store page, not the market: link.
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.vk).performClick();
        assertEquals("com.vkontakte.android", nextStarted(activity).getPackage());
    }

    @Test
    public void disclaimerClosesOrOpensAnEmailChooser() {
        final LiveWallpapperSettings activity = launch();
        // true means the menu item was handled.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.disclaimer)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dismissal that the button click posts, before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The positive button only closes the dialog and starts nothing.
        assertNull(nextStarted(activity));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.disclaimer));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        final Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The scheme-specific part of a mailto URI is the address itself.
        assertEquals("developer@mail.example", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        launch();
        boolean shown = false;
        // The screen logs the loaded state under this tag; a single "true" entry is enough, hence
        // the |=.
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("interstitial.isLoaded()")) {
            shown |= "true".equals(item.msg);
        }
        assertTrue(shown);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundImageViewRoundsOnlyItsRightHandCorners() {
        final ViewGroup content = launch().findViewById(android.R.id.content);
        // The path of first children leads to the image under test, so a layout change that
        // reorders the views breaks this lookup.
        final View image = ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        final Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        final int right = drawn.getWidth() - 1;
        final int bottom = drawn.getHeight() - 1;

        // Alpha 0 at both right corners shows they were clipped. Opaque pixels at the right middle
        // and both left corners show that only the right corners are rounded.
        assertEquals(0, Color.alpha(drawn.getPixel(right, 0)));
        assertEquals(0, Color.alpha(drawn.getPixel(right, bottom)));
        assertEquals(255, Color.alpha(drawn.getPixel(right, bottom / 2)));
        assertEquals(255, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(255, Color.alpha(drawn.getPixel(0, bottom)));
    }
}
