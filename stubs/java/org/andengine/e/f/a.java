package org.andengine.e.f;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * math helpers.
 */
public final class a {
    private a() {
    }

    /** Distance between two points. */
    public static float a(final float x1, final float y1, final float x2, final float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
