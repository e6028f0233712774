package org.andengine.opengl.d;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the vertex buffer manager that sprites are made with; there are no vertex buffers here.
 */
public final class e {
}
