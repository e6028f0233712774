package org.andengine.ui;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the callback that tells the engine that the scene is populated.
 */
public interface d {
    void a();
}
