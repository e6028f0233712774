package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * an entity of the scene tree. It stores its position, scale, rotation, z-index, children and
 * modifiers; each update steps its modifiers, then its children. Nothing is drawn.
 */
public class a_2 implements c_2 {
    private float x;
    private float y;
    private float scale = 1.0f;
    private float rotation;
    private int zIndex;
    private a_2 parent;
    private final List<a_2> children = new ArrayList<a_2>();
    private final List<org.andengine.c.a.b> modifiers = new ArrayList<org.andengine.c.a.b>();

    public a_2() {
    }

    public a_2(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    /** X. */
    public float k() {
        return x;
    }

    /** Y. */
    public float l() {
        return y;
    }

    /** Sets the position. */
    public void b(final float newX, final float newY) {
        x = newX;
        y = newY;
    }

    /** Width: a plain entity has none. */
    public float a() {
        return 0;
    }

    /** Height: a plain entity has none. */
    public float b() {
        return 0;
    }

    /** Attaches a child. */
    public void b(final a_2 child) {
        child.parent = this;
        children.add(child);
    }

    /** Detaches a child. */
    public boolean c(final a_2 child) {
        final boolean removed = children.remove(child);
        if (removed) {
            child.parent = null;
        }
        return removed;
    }

    /** Child at an index. */
    public a_2 c(final int index) {
        return children.get(index);
    }

    /** Child count. */
    public int p() {
        return children.size();
    }

    /** Detaches this entity from its parent. */
    public boolean q() {
        return parent != null && parent.c(this);
    }

    /** Sets the z-index. */
    public void b(final int newZIndex) {
        zIndex = newZIndex;
    }

    /** Sets the scale. */
    public void c(final float newScale) {
        scale = newScale;
    }

    /** Clears the modifiers. */
    public void v() {
        modifiers.clear();
    }

    /** Registers a modifier. */
    @Override
    public void a(final org.andengine.c.a.b modifier) {
        modifiers.add(modifier);
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(final float degrees) {
        rotation = degrees;
    }

    /** Sorts the children by z-index, keeping the order of equal ones. */
    protected void sortChildren() {
        Collections.sort(children, new Comparator<a_2>() {
            @Override
            public int compare(final a_2 first, final a_2 second) {
                return Integer.compare(first.zIndex, second.zIndex);
            }
        });
    }

    /**
     * One frame: steps the modifiers (a listener may register a new one, which runs from the next
     * frame), drops the finished ones, then updates the children.
     */
    public void update(final float seconds) {
        for (final org.andengine.c.a.b modifier : new ArrayList<org.andengine.c.a.b>(modifiers)) {
            modifier.update(seconds, this);
        }
        for (int i = modifiers.size() - 1; i >= 0; i--) {
            if (modifiers.get(i).isFinished()) {
                modifiers.remove(i);
            }
        }
        for (final a_2 child : new ArrayList<a_2>(children)) {
            child.update(seconds);
        }
    }
}
