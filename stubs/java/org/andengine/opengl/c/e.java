package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the texture manager, which keeps the textures that are loaded.
 */
public final class e {
    private final List<org.andengine.opengl.c.a.a.a_2> loaded =
            new ArrayList<org.andengine.opengl.c.a.a.a_2>();

    /** Loads a texture. */
    public void a(final org.andengine.opengl.c.a.a.a_2 texture) {
        if (!loaded.contains(texture)) {
            loaded.add(texture);
        }
    }
}
