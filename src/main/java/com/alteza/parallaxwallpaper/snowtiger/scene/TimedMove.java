/*
 * Derives the mover's first argument from both endpoints divided by speed, so a higher speed gives
 * a smaller value.
 */
package com.alteza.parallaxwallpaper.snowtiger.scene;

public final class TimedMove extends org.andengine.c.a.e {
    public TimedMove(final float speed, final float fromX, final float fromY, final float toX,
                     final float toY) {
        super(org.andengine.e.f.a.a(fromX, fromY, toX, toY) / speed, fromX, fromY, toX, toY);
    }
}
