package org.andengine.opengl.c.a.b.a;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * thrown when an atlas cannot be built.
 */
public class f extends Exception {
}
