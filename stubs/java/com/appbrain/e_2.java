package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the obfuscated AppBrain ad SDK (com.appbrain.*), which cannot be had under these
 * names: its initialisation, which has nothing to set up without the ad network.
 */
public final class e_2 {
    private e_2() {
    }

    /** Initialises the SDK. */
    public static void a(final Context context) {
    }
}
