package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a move in a straight line over a duration.
 */
public class e extends b {
    private final float fromX;
    private final float fromY;
    private final float toX;
    private final float toY;

    public e(final float duration, final float fromX, final float fromY, final float toX,
             final float toY) {
        super(duration);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    protected void apply(final a_2 entity, final float fraction) {
        entity.b(fromX + (toX - fromX) * fraction, fromY + (toY - fromY) * fraction);
    }
}
