package org.andengine.opengl.c.a.b.a;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the atlas builder.
 */
public class a {
}
