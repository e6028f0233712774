package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * a texture atlas, which holds the regions made from asset images.
 */
public class a_2 {
    private final org.andengine.opengl.c.e manager;
    private final List<org.andengine.opengl.c.c.b> regions = new ArrayList<org.andengine.opengl.c.c.b>();

    public a_2(final org.andengine.opengl.c.e textureManager, final org.andengine.opengl.c.f options) {
        manager = textureManager;
    }

    void add(final org.andengine.opengl.c.c.b region) {
        regions.add(region);
    }

    /** Clears the atlas. */
    public void m() {
        regions.clear();
    }

    /** Loads the atlas through its texture manager. */
    public void f() {
        manager.a(this);
    }
}
