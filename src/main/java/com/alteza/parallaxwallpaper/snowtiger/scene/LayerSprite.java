package com.alteza.parallaxwallpaper.snowtiger.scene;

import com.alteza.parallaxwallpaper.math.PointF;

import org.andengine.c.d.a_2;

/**
 * Key object for parallax effect. Contains sprite and initial coordinates.
 */
public final class LayerSprite {
    /**
     * Parallax target.
     */
    private a_2 sprite;

    /**
     * Initial coordinates of sprite.
     */
    private org.andengine.c.a_2 position;

    public LayerSprite(final a_2 newSprite, final org.andengine.c.a_2 point) {
        sprite = newSprite;
        position = point;
    }

    public final a_2 getSprite() {
        return sprite;
    }

    /**
     * Returns a fresh copy, so changing the result never moves the stored position.
     */
    public final PointF getPoint() {
        return new PointF(position.k(), position.l());
    }

    public final org.andengine.c.a_2 getPosition() {
        return position;
    }
}
