package com.google.android.gms.ads;

/**
 * Stand-in for the obfuscated ad SDK (com.google.android.gms.ads.*), which cannot be had under these names:
 * the ad request builder.
 */
public final class c {
    /** Builds the request. */
    public b a() {
        return new b();
    }
}
