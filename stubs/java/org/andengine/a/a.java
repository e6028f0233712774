package org.andengine.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the engine: its camera, update handlers, texture manager and scene. Each frame runs the update
 * handlers, then updates the scene tree. It renders nothing.
 */
public class a {
    private final org.andengine.b.c.c options;
    private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private org.andengine.c.b.e scene;

    public a(final org.andengine.b.c.c engineOptions) {
        options = engineOptions;
    }

    /** The camera. */
    public org.andengine.b.a.a_2 e() {
        return options.getCamera();
    }

    /** Registers an update handler. */
    public void a(final org.andengine.b.b.c handler) {
        updateHandlers.add(handler);
    }

    /** The texture manager. */
    public org.andengine.opengl.c.e g() {
        return textureManager;
    }

    public org.andengine.c.b.e getScene() {
        return scene;
    }

    public void setScene(final org.andengine.c.b.e newScene) {
        scene = newScene;
    }

    public void update(final float seconds) {
        for (final org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(updateHandlers)) {
            handler.a(seconds);
        }
        if (scene != null) {
            scene.update(seconds);
        }
    }
}
