package org.andengine.opengl.c.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a texture region.
 */
public class b implements c {
    private final float width;
    private final float height;

    public b(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public float a() {
        return width;
    }

    @Override
    public float b() {
        return height;
    }
}
