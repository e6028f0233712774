package org.andengine.b.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the engine options; only the camera is kept, as nothing is rendered.
 */
public class c {
    private final org.andengine.b.a.a_2 camera;

    public c(final f orientation, final org.andengine.b.c.a.d resolutionPolicy,
             final org.andengine.b.a.a_2 camera) {
        this.camera = camera;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return camera;
    }
}
