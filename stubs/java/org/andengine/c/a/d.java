package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a loop that starts its modifier over each time it finishes, for ever.
 */
public class d extends b {
    private final b modifier;

    public d(final b loopedModifier) {
        super(Float.POSITIVE_INFINITY);
        modifier = loopedModifier;
    }

    @Override
    public void update(final float seconds, final a_2 entity) {
        modifier.update(seconds, entity);
        if (modifier.isFinished()) {
            modifier.reset();
        }
    }

    @Override
    protected void apply(final a_2 entity, final float fraction) {
    }
}
