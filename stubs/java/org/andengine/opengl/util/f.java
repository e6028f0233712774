package org.andengine.opengl.util;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the GL state that the engine hands to a surface change; there is no GL here.
 */
public final class f {
}
