package org.andengine.c.d;

import org.andengine.opengl.c.c.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a sprite, an entity as large as its texture region.
 */
public class a_2 extends org.andengine.c.a_2 {
    private final c region;

    public a_2(final c textureRegion, final org.andengine.opengl.d.e vertexBuffers) {
        region = textureRegion;
    }

    /** Width of the region. */
    @Override
    public float a() {
        return region.a();
    }

    /** Height of the region. */
    @Override
    public float b() {
        return region.b();
    }

    /** Scaled width. */
    public float m() {
        return a() * getScale();
    }

    /** Scaled height. */
    public float n() {
        return b() * getScale();
    }

    /** A drawing hint (culling); without a renderer there is nothing to skip. */
    public void g() {
    }
}
