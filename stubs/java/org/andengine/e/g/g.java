package org.andengine.e.g;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a modifier's listener.
 */
public interface g {
    /** The modifier finished on the item. */
    void a(Object item);

    /** The modifier started on the item. */
    void b(Object item);
}
