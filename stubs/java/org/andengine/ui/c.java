package org.andengine.ui;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the callback that hands the created scene to the engine.
 */
public interface c {
    void a(org.andengine.c.b.e scene);
}
