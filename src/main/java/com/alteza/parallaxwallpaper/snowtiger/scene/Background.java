/*
 * Wraps one sprite as a single-member parallax group with factor 0.3, anchored at position (0, 0).
 */
package com.alteza.parallaxwallpaper.snowtiger.scene;

import java.util.Collections;
import java.util.List;

import org.andengine.c.d.a_2;

public final class Background extends ParallaxGroup {
    private Background(final List<LayerSprite> sprites) {
        super(sprites, 0.3f);
    }

    public Background(final a_2 sprite) {
        this(Collections.singletonList(new LayerSprite(sprite, new org.andengine.c.a_2(0.0f, 0.0f))));
    }

    /**
     * The public constructor builds a list with exactly one element, so index 0 is always that
     * sprite.
     */
    public final a_2 getSprite() {
        return getSprites().get(0).getSprite();
    }
}
