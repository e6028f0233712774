package com.google.android.gms.ads;

/**
 * Stand-in for the obfuscated ad SDK (com.google.android.gms.ads.*), which cannot be had under these names:
 * an ad listener; a() is told when the ad has loaded.
 */
public abstract class a_2 {
    public void a() {
    }
}
