package org.andengine.opengl.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the shader program manager, which keeps the programs that are loaded.
 */
public final class d {
    private final List<org.andengine.d.a> loaded = new ArrayList<org.andengine.d.a>();

    /** Loads a program. */
    public void a(final org.andengine.d.a program) {
        if (!loaded.contains(program)) {
            loaded.add(program);
        }
    }
}
