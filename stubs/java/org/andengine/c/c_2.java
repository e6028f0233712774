package org.andengine.c;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * what an entity is for the modifier listeners: a thing that modifiers can be registered on.
 */
public interface c_2 {
    void a(org.andengine.c.a.b modifier);
}
