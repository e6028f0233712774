package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * an atlas that is built once all its regions are in; with no renderer, building lays out nothing.
 */
public class c extends a_2 {
    public c(final org.andengine.opengl.c.e textureManager, final org.andengine.opengl.c.f options) {
        super(textureManager, options);
    }

    /** Builds the atlas. */
    public void a(final org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
    }
}
