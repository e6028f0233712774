package com.google.android.gms.ads;

/**
 * Stand-in for the obfuscated ad SDK (com.google.android.gms.ads.*), which cannot be had under these names:
 * an ad request.
 */
public final class b {
    b() {
    }
}
