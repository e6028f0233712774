package org.andengine.b.b;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * an update handler, run by the engine on every frame.
 */
public interface c {
    void a(float secondsElapsed);
}
