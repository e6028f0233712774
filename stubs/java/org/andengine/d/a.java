package org.andengine.d;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the greyscale shader program, one for the process.
 */
public final class a {
    private static final a PROGRAM = new a();

    private a() {
    }

    public static a a() {
        return PROGRAM;
    }
}
