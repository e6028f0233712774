/*
 * Lays out a background and several sprite groups, and repositions them from device tilt and
 * scroll progress. Setup computes the offset bounds of every group and scales the background to
 * cover the screen plus its offset range. applyOffsets then places the background and each sprite.
 * It combines computeOffset with a progress term and swaps the tilt axes outside portrait. A
 * single smoothing flag, shared by all groups, makes computeOffset step toward the target instead
 * of jumping.
 */
package com.alteza.parallaxwallpaper.snowtiger.scene;

import android.content.res.Configuration;

import com.alteza.parallaxwallpaper.math.PointF;
import com.alteza.parallaxwallpaper.snowtiger.service.LiveWallpaperService;
import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;
import com.alteza.parallaxwallpaper.snowtiger.utils.TiltSensorListener;

import java.util.LinkedList;
import java.util.List;

import org.andengine.c.a_2;

/**
 * Multi-layered parallax effect.
 */
public final class ParallaxScene extends a_2 {
    protected boolean smoothing;
    protected int orientation;
    /**
     * Screen progress, from 0.0 to 1.0.
     */
    protected float progress;
    /**
     * Background, drawn first and most far.
     */
    private Background background;
    /**
     * List of different depth levels of sprites.
     */
    private List<ParallaxGroup> groups;
    float offset;

    public ParallaxScene(final Background newBackground, final List<ParallaxGroup> groupList,
                         final int newOrientation) {
        smoothing = false;
        progress = 0.5f;
        groups = new LinkedList<ParallaxGroup>();
        offset = 0.0f;
        orientation = newOrientation;

        background = newBackground;
        groups = groupList;
        // setup runs last because it reads background and groups.
        setup();
    }

    /**
     * Core procedure to get layer-based offsets.
     *
     * @param group base group
     * @param x     tilt angle
     * @param y     tilt angle
     * @return offset point
     */
    private PointF computeOffset(final ParallaxGroup group, final float x, final float y) {
        final float maxTiltAngle = 20.0f;
        final float minTiltAngle = 10.0f;
        // For tilt from -10 to 10 this is linear, from +offset down to -offset. With offsetX 28.8
        // and x = 5: 5 / 20 * 2 * 28.8 - 28.8 = -14.4. Past 10 the absolute value makes it rise
        // again, back to 0 at 20.
        final float offsetX =
                Math.abs(maxTiltAngle - (minTiltAngle + x)) / maxTiltAngle * 2 *
                group.offsetX +
                -group.offsetX;
        final float offsetY =
                Math.abs(maxTiltAngle - (minTiltAngle + y)) / maxTiltAngle * 2 *
                group.offsetY +
                -group.offsetY;
        // The offset this group last reached, so the smoothing branch steps on from there.
        final PointF result = group.lastOffset;

        if (!smoothing) {
            result.x = offsetX;
            result.y = offsetY;
        } else {
            final float distX = Math.abs(result.x - offsetX);
            final float distY = Math.abs(result.y - offsetY);
            final float longerDist = Math.max(distX, distY);
            // The longer axis moves 2 units per call, and the shorter one moves in proportion.
            // Distances of 40 and 10 give steps of 2 and 0.5, so the path stays straight.
            final float shortenFactor = longerDist / 2;
            final float stepX = distX / shortenFactor;
            final float stepY = distY / shortenFactor;

            if (result.x < offsetX) {
                result.x += stepX;
            } else if (result.x > offsetX) {
                result.x -= stepX;
            }

            if (result.y < offsetY) {
                result.y += stepY;
            } else if (result.y > offsetY) {
                result.y -= stepY;
            }

            // The flag is scene-wide, so once one group converges, groups handled later in the
            // same call jump straight to their targets.
            if (Math.abs(result.x - offsetX) <= 1 && Math.abs(result.y - offsetY) <= 1) {
                smoothing = false;
            }
        }

        return result;
    }

    private void setup() {
        for (int i = 0; i < p(); i++) {
            c(c(i));
        }
        // Offsets must exist before fitToScreen, which adds twice the background offset to the
        // required size.
        background.updateOffsets();

        for (final ParallaxGroup parallaxGroup : groups) {
            parallaxGroup.updateOffsets();
        }

        if (background.getSprite() != null) {
            background.getSprite().v();
        }

        background.getSprite().b(Settings.selectedBackground);
        if (Settings.greyscaleEnabled) {
            ((org.andengine.d.b) background.getSprite()).e(0.0f);
        } else {
            ((org.andengine.d.b) background.getSprite()).e(1.0f);
        }
        fitToScreen();
        b(background.getSprite());

        for (final ParallaxGroup parallaxGroup : groups) {
            for (final LayerSprite item : parallaxGroup.getSprites()) {
                c(item.getSprite());
                c(item.getPosition());
                b(item.getSprite());
                b(item.getPosition());
            }
        }
    }

    /**
     * Scales background so that it covers the screen together with its parallax offsets.
     */
    private void fitToScreen() {
        // Width grows with Settings.scrollingLevel and includes both parallax offsets, so the edges
        // stay hidden at full tilt.
        final float minimalScaleX = (1.0f + Settings.scrollingLevel / 10f) * LiveWallpaperService.screenWidth
                / 1.5f + background.offsetX * 2;
        final float minimalScaleY = LiveWallpaperService.screenHeight + background.offsetY * 2;
        // At scrolling level 5 the width term equals the screen width, and at level 10 it is 4/3
        // of it. Choosing the larger ratio keeps either dimension from falling short: needing 1.6
        // times the width but 1.2 times the height gives 1.6.
        final float scaleDiffX = minimalScaleX / background.getSprite().a();
        final float scaleDiffY = minimalScaleY / background.getSprite().b();

        if (scaleDiffX > scaleDiffY) {
            background.getSprite().c(scaleDiffX);
        } else {
            background.getSprite().c(scaleDiffY);
        }
    }

    @Override
    public final float a() {
        return background.getSprite().m();
    }

    public final void setOrientation(final int newOrientation) {
        orientation = newOrientation;
        fitToScreen();
    }

    public final void setProgress(final float newProgress) {
        // A progress of 0 is ignored, so the previous value stays. The starting 0.5 gives no
        // scroll shift.
        if (newProgress != 0.0f) {
            progress = newProgress;
        }
    }

    @Override
    public final float b() {
        return background.getSprite().n();
    }

    /**
     * Applies saved offsets to fix parallax effect through sensors.
     */
    public final void applyOffsets() {
        // Basic offset
        PointF offset = computeOffset(background, TiltSensorListener.tilt.x,
                                      TiltSensorListener.tilt.y);

        // Offset for scrolling background
        final float progressOffset = (progress - 0.5f) * 2 *
                (Settings.scrollingLevel / 10f) *
                (background.getSprite().m() / 2 - LiveWallpaperService.screenWidth / 2 -
                        background.offsetX);

        // Portrait uses tilt x for horizontal shift; otherwise the axes are swapped.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            // Progress maps 0 to 1 onto -1 to 1, scaled by scrollingLevel / 10 and by the
            // half-width beyond the screen left after the tilt margin. Progress 1, level 10, m()
            // 2000, screen 1080 and offsetX 28.8 give 431.2.
            background.getSprite().b(-offset.x - progressOffset, offset.y);
        } else {
            background.getSprite().b(offset.y - progressOffset, offset.x);
        }

        for (final ParallaxGroup parallaxGroup : groups) {
            offset = computeOffset(parallaxGroup,
                                            TiltSensorListener.tilt.x,
                                            TiltSensorListener.tilt.y);

            // Each group uses its own offsetX as the margin, so layers scroll by different
            // amounts.
            final float groupProgressOffset = (progress - 0.5f) * 2 *
                    (Settings.scrollingLevel / 10f) *
                    (background.getSprite().m() / 2 - LiveWallpaperService.screenWidth / 2 -
                            parallaxGroup.offsetX);

            for (final LayerSprite item : parallaxGroup.getSprites()) {
                if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                    // getPoint reads the position object again every frame. The mover driving that
                    // object supplies the fall, and the tilt and progress offsets are added on
                    // top.
                    item.getSprite().b(item.getPoint().x - offset.x - groupProgressOffset,
                                                   item.getPoint().y + offset.y);
                } else {
                    // As for the background, tilt y drives x and tilt x drives y here.
                    item.getSprite().b(item.getPoint().x + offset.y - groupProgressOffset,
                                                   item.getPoint().y + offset.x);
                }
            }
        }
    }

    /**
     * Enables gradual animated transition of parallax effect content.
     */
    public final void enableSmoothing() {
        // Takes effect on the next applyOffsets, and computeOffset clears it again on convergence.
        smoothing = true;
    }
}
