package org.andengine.ui;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the callback that tells the engine that the resources are created.
 */
public interface b {
    void a();
}
