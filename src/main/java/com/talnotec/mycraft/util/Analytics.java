package com.talnotec.mycraft.util;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * One tracker for the whole app. MainActivity makes it in initialiseAnalytics; the static
 * analyticsEvent sends through it from anywhere afterwards.
 */
public class Analytics {

    /**
     * This is static so analyticsEvent needs no instance. It stays null until initialiseAnalytics
     * runs, so both senders throw NullPointerException if called earlier.
     */
    private static Tracker mTracker;
    private final Activity mActivity;

    public Analytics(Activity activity) {
        mActivity = activity;
    }

    public void initialiseAnalytics(String trackingId) {
        mTracker = GoogleAnalytics.getInstance(mActivity).newTracker(trackingId);
    }

    public void analyticsView(Activity activity) {
        // The screen name is the activity's simple class name, for example "MainActivity".
        mTracker.setScreenName(activity.getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void analyticsEvent(String category, String action) {
        mTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
    }
}
