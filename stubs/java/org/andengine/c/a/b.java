package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a modifier that changes its entity over a duration; its listener hears b(entity) at the start
 * and a(entity) at the finish.
 */
public abstract class b {
    private final float duration;
    private float elapsed;
    private boolean started;
    private boolean finished;
    private org.andengine.e.g.g listener;

    protected b(final float duration) {
        this.duration = duration;
    }

    /** Sets the listener. */
    public void a(final org.andengine.e.g.g newListener) {
        listener = newListener;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Starts the modifier over. */
    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    public void update(final float seconds, final a_2 entity) {
        if (finished) {
            return;
        }
        if (!started) {
            started = true;
            if (listener != null) {
                listener.b(entity);
            }
        }
        elapsed = Math.min(duration, elapsed + seconds);
        apply(entity, duration > 0 ? elapsed / duration : 1.0f);
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) {
                listener.a(entity);
            }
        }
    }

    /** Sets the entity to the given fraction of the way, from 0 to 1. */
    protected abstract void apply(a_2 entity, float fraction);
}
