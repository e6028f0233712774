package org.andengine.c.b;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the scene, the root entity that the engine updates every frame.
 */
public class e extends org.andengine.c.a_2 {
    /** Sorts the children by z-index. */
    public void r() {
        sortChildren();
    }
}
