package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener, which no reachable registry serves.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
