package org.andengine.opengl.c.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a texture region's type.
 */
public interface c {
    /** Width. */
    float a();

    /** Height. */
    float b();
}
