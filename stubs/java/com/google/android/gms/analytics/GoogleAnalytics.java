package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's entry point, which no reachable registry serves.
 */
public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        // New each call; the SDK returns one singleton.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
