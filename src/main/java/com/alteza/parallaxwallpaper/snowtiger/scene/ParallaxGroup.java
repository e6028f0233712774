/*
 * Holds layer sprites that share one parallax offset, and derives that offset's bounds from the
 * longer screen side and the parallax level setting. offsetX and offsetY stay zero until
 * updateOffsets runs. lastOffset keeps the offset last applied, for smoothing.
 */
package com.alteza.parallaxwallpaper.snowtiger.scene;

import com.alteza.parallaxwallpaper.math.PointF;
import com.alteza.parallaxwallpaper.snowtiger.service.LiveWallpaperService;
import com.alteza.parallaxwallpaper.snowtiger.utils.Settings;

import java.util.LinkedList;
import java.util.List;

/**
 * Group of parallax sprites. All sprites have the same offset.
 */
public class ParallaxGroup {
    public float offsetX;
    public float offsetY;
    float factor;
    float ratio;
    final PointF lastOffset = new PointF(0.0f, 0.0f);
    private List<LayerSprite> sprites = new LinkedList<LayerSprite>();
    private int size;

    public ParallaxGroup(final List<LayerSprite> spritesList, final float newFactor) {
        sprites = spritesList;
        factor = newFactor;
        ratio = 0.1f;
        // Taking the larger of the two static screen values makes the result the same whichever
        // one is the height.
        size = LiveWallpaperService.screenHeight > LiveWallpaperService.screenWidth ?
                LiveWallpaperService.screenHeight :
                               LiveWallpaperService.screenWidth;
    }

    public final List<LayerSprite> getSprites() {
        return sprites;
    }

    public final void updateOffsets() {
        // Offset scales with Settings.parallaxLevel; for size 1920, factor 0.3 and level 5,
        // offsetX is 28.8.
        offsetX = size * (factor * Settings.parallaxLevel)/ 100;
        // The vertical bound uses the fixed ratio 0.1 instead of factor, so every group gets the
        // same vertical range.
        offsetY = size * (ratio * Settings.parallaxLevel)/ 100;
    }
}
