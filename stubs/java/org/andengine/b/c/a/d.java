package org.andengine.b.c.a;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the resolution policy of the engine options; with nothing rendered, no ratio is kept.
 */
public class d {
    public d(final float width, final float height) {
    }
}
