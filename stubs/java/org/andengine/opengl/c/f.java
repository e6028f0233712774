package org.andengine.opengl.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * texture options; f is the filtered one. Without a renderer there is nothing to filter.
 */
public final class f {
    public static final f f = new f();

    private f() {
    }
}
