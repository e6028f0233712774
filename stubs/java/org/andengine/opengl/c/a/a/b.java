package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * makes texture regions from asset images: each region is as large as its image.
 */
public final class b {
    private static String assetPath = "";

    private b() {
    }

    /** Sets the asset folder that file names are read from. */
    public static void a(final String path) {
        assetPath = path;
    }

    /** Reads the asset image's size and adds a region of that size to the atlas. */
    public static org.andengine.opengl.c.c.b a(final a_2 atlas, final Context context, final String file)
            throws IOException {
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        final InputStream in = context.getAssets().open(assetPath + file);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + assetPath + file);
        }
        final org.andengine.opengl.c.c.b region = new org.andengine.opengl.c.c.b(bounds.outWidth, bounds.outHeight);
        atlas.add(region);
        return region;
    }
}
