/*
 * Builds one snow scene from a background and two snowflake layers, and starts their animations.
 * The layers' flake counts and fall speeds come from settings. Each flake gets a rotation in a
 * random direction, and its position object gets a chain of falling movers. Each mover's listener
 * creates the next one, with the same start height, speed and spread. The public methods pass
 * orientation, progress, offsets and smoothing on to every scene in scenes, and reset rebuilds
 * them from current settings.
 */
package com.alteza.parallaxwallpaper.snowtiger.scene;

import com.alteza.parallaxwallpaper.math.PointF;
import com.alteza.parallaxwallpaper.snowtiger.service.LiveWallpaperService;
import com.alteza.parallaxwallpaper.snowtiger.utils.SceneAssets;
import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.andengine.c.c_2;
import org.andengine.c.d.a_2;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Basic class for creating, displaying and injecting all scenes.
 */
public final class ParallaxManager extends org.andengine.c.b.e {
    private List<ParallaxScene> scenes = new LinkedList<ParallaxScene>();

    public ParallaxManager(final int orientation, final BaseLiveWallpaperService service) {
        initScenes(orientation, service);
    }

    /**
     * Inclusive at both ends: randomInt(4, 7) yields 4, 5, 6 or 7. It needs to >= from, and it
     * makes a new Random on every call.
     */
    private static int randomInt(final int from, final int to) {
        final Random random = new Random();
        return random.nextInt(to - from + 1) + from;
    }

    /**
     * SceneAssets.snowflakes must hold at least seven entries, since each flake picks a texture
     * index from 0 to 6. Each flake gets its own position object, built from (2000, 2000), which a
     * mover drives later.
     */
    private static List<LayerSprite> createSprites(final float scale, final int count) {
        final List<LayerSprite> result = new LinkedList<LayerSprite>();

        for (int index = 0; index < count; ++index) {
            final a_2 sprite =
                    new a_2(SceneAssets.snowflakes.get(randomInt(0, 6)),
                                                LiveWallpaperService.vertexBufferManager);
            sprite.c(scale);
            sprite.g();
            final org.andengine.c.a_2 position = new org.andengine.c.a_2(2000.0f, 2000.0f);
            final LayerSprite item = new LayerSprite(sprite, position);
            result.add(item);
        }

        return result;
    }

    /**
     * Moves sprite from top to bottom with specified speed and restarts when finished.
     */
    private org.andengine.c.a.e createMover(
            final float startY, final float speed,
            final int spread) {
        final int screenHeight = LiveWallpaperService.screenHeight;
        // x lies within half the spread either side of zero. y lies one to three screen heights
        // up, e.g. 1920 to 5760 on a 1920-pixel-high screen.
        final PointF start = new PointF(randomInt(-spread / 2, spread / 2),
                                                      randomInt(screenHeight, screenHeight * 3));
        // Once chosen, the start height is reused by every following mover
        final float fromY = (startY == 0) ? start.y : startY;
        // Falls straight down at a fixed x to minus one screen height. TimedMove derives its
        // duration from the distance and the speed.
        final TimedMove mover = new TimedMove(speed, start.x, fromY, start.x, -screenHeight);
        // The first callback creates a fresh mover from the same start height, speed and spread
        // and passes it to the entity. This repeats the fall with a new random x.
        mover.a(new org.andengine.e.g.g() {
            @Override
            public void a(final Object item) {
                final c_2 entity = (c_2) item;
                ParallaxManager.this.r();
                entity.a(createMover(fromY, speed, spread));
            }

            @Override
            public void b(final Object item) {

            }
        });

        return mover;
    }

    private static void centerScene(final ParallaxScene scene) {
        final float imageWidth = scene.a();
        final float imageHeight = scene.b();
        final float deltaY = (imageHeight - LiveWallpaperService.screenHeight) / 2f;
        final float deltaX = (imageWidth - LiveWallpaperService.screenWidth) / 2f;

        // This reduces to half the screen size whatever the content size. For example, content
        // 2400 wide on a 1080 screen gives deltaX 660, so x = 1200 - 660 = 540.
        scene.b(scene.a() / 2 - deltaX, scene.b() / 2 - deltaY);
    }

    /**
     * Starts endless rotation and falling of every sprite in the group.
     */
    private void animateSprites(final List<LayerSprite> group, final float speed, final int spread) {
        for (final LayerSprite item : group) {
            final org.andengine.c.a.f rotor;
            // A coin flip picks ascending or descending order for the 0 and 360 arguments, so
            // flakes differ from one another. The first argument is a random 4 to 7.
            if (randomInt(1, 2) == 1) {
                rotor = new org.andengine.c.a.f(randomInt(4, 7),
                                                       0, 360);
            } else {
                rotor = new org.andengine.c.a.f(randomInt(4, 7),
                                                       360, 0);
            }

            item.getSprite().a(new org.andengine.c.a.d(rotor));
            // The speed is drawn from the given speed to 15 percent above it, truncated to int, so
            // 100 gives 100 to 115. A startY of 0 makes createMover pick a random start height.
            item.getPosition().a(
                    createMover(0, randomInt((int) speed, (int) (speed + speed * 0.15f)),
                                          spread));
        }
    }

    private void initScenes(final int orientation, final BaseLiveWallpaperService service) {
        final org.andengine.d.b backSprite = new org.andengine.d.b(SceneAssets.loadBackground(service),
                                                   LiveWallpaperService.vertexBufferManager);
        final Background background = new Background(backSprite);
        // Counts centre on setting 5. Count 5 gives 150 small flakes and 100 larger ones, and
        // count 7 gives 210 and 140.
        final ParallaxGroup layer2 =
                new ParallaxGroup(createSprites(0.25f, 150 + (Settings.snowflakesCount - 5) * 30), 0.6f);
        final ParallaxGroup layer1 =
                new ParallaxGroup(createSprites(0.4f, 100 + (Settings.snowflakesCount - 5) * 20), 0.99f);
        // layer2 is listed first, so setup handles the smaller, slower flakes before the larger
        // ones.
        final ParallaxScene scene1 =
                new ParallaxScene(background, Arrays.asList(new ParallaxGroup[] { layer2,
                                                                                                layer1, }),
                                                orientation);
        centerScene(scene1);
        scenes.add(scene1);
        b(scene1);

        // Speeds also centre on setting 5: 100 for layer2 and 130 for layer1, plus 10 per step.
        // The scene width serves as the horizontal spread.
        animateSprites(layer2.getSprites(), 100.0f + (Settings.snowflakesSpeed - 5) * 10, (int) scene1
                .a());
        animateSprites(layer1.getSprites(), 130.0f + (Settings.snowflakesSpeed - 5) * 10, (int) scene1
                .a());
    }

    /**
     * Layout depends on screen orientation.
     */
    public final void setOrientation(final int orientation) {
        // Each scene is refitted for the new orientation and then recentred on the screen.
        for (final ParallaxScene parallaxScene : scenes) {
            parallaxScene.setOrientation(orientation);
            centerScene(parallaxScene);
        }
    }

    /**
     * Removes and recreates scene.
     */
    public final void reset(final int orientation, final BaseLiveWallpaperService service) {
        for (final ParallaxScene parallaxScene : scenes) {
            // Detaches old scenes, which are then dropped from scenes.
            parallaxScene.q();
        }
        scenes.clear();

        // initScenes reads settings, screen size and the background again, so changed counts,
        // speeds or images take effect.
        initScenes(orientation, service);
    }

    /**
     * Scene scrolling progress.
     */
    public final void setProgress(final float progress) {
        // Each scene ignores a progress of exactly 0 and keeps its previous value.
        for (final ParallaxScene parallaxScene : scenes) {
            parallaxScene.setProgress(progress);
        }
    }

    public final void applyOffsets() {
        for (final ParallaxScene parallaxScene : scenes) {
            // Reads the current tilt and progress. While smoothing is on, each call moves the
            // offsets one step toward their targets.
            parallaxScene.applyOffsets();
        }
    }

    public final void enableSmoothing() {
        for (final ParallaxScene parallaxScene : scenes) {
            // Each scene clears the flag itself once an offset it computes comes within one unit
            // of its target on both axes.
            parallaxScene.enableSmoothing();
        }
    }
}
