package org.andengine.d;

import org.andengine.opengl.c.c.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a sprite drawn through the greyscale shader, with a saturation from 0 (grey) to 1 (colour).
 */
public class b extends org.andengine.c.d.a_2 {
    private float saturation = 1.0f;

    public b(final c textureRegion, final org.andengine.opengl.d.e vertexBuffers) {
        super(textureRegion, vertexBuffers);
    }

    /** Sets the saturation. */
    public void e(final float newSaturation) {
        saturation = newSaturation;
    }

    public float getSaturation() {
        return saturation;
    }
}
