/*
 * Mutable float x and y pair; computeOffset updates one in place and returns it.
 */
package com.alteza.parallaxwallpaper.math;

public final class PointF {
    public float x, y;

    public PointF(final float axisX, final float axisY) {
        x = axisX;
        y = axisY;
    }
}
