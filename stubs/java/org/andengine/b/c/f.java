package org.andengine.b.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the screen orientation in the engine options.
 */
public enum f {
    PORTRAIT_FIXED
}
