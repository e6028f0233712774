package org.andengine.b.a;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the camera, the part of the scene that the screen shows.
 */
public class a_2 {
    private float x;
    private float y;
    private float width;
    private float height;

    public a_2(final float width, final float height) {
        a(0, 0, width, height);
    }

    /** Sets the camera's bounds. */
    public void a(final float newX, final float newY, final float newWidth, final float newHeight) {
        x = newX;
        y = newY;
        width = newWidth;
        height = newHeight;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
