package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a rotation, in degrees, over a duration.
 */
public class f extends b {
    private final float from;
    private final float to;

    public f(final float duration, final float from, final float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(final a_2 entity, final float fraction) {
        entity.setRotation(from + (to - from) * fraction);
    }
}
