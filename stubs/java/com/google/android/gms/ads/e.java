package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the obfuscated ad SDK (com.google.android.gms.ads.*), which cannot be had under these names:
 * an interstitial ad. With no network, a request loads it at once and tells the listener; showing
 * it shows nothing.
 */
public final class e {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public e(final Context context) {
    }

    /** Sets the ad unit id. */
    public void a(final String unitId) {
        adUnitId = unitId;
    }

    /** Sets the listener. */
    public void a(final a_2 adListener) {
        listener = adListener;
    }

    /** Loads the ad. */
    public void a(final b request) {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    /** Whether the ad has loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad: nothing here. */
    public void b() {
    }
}
