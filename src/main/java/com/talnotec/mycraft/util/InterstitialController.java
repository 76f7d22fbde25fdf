/*
 * Loads and shows a full-screen interstitial ad through the Google Mobile Ads library. The ad, its
 * request and the context live in static fields that every caller shares. initializeInterstitial
 * must run before openInterstitialAd, which reads those fields. openInterstitialAd also casts the
 * stored context to Activity so it can post its work to the UI thread.
 */
package com.talnotec.mycraft.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.mycraft.R;

public abstract class InterstitialController {
    private static InterstitialAd mInterstitialAd;
    private static AdRequest adRequest;
    private static Context mContext;
    public static int interstitialCounter = 0;

    public static void initializeInterstitial(Context context) {
        mContext = context;
        mInterstitialAd = new InterstitialAd(mContext);
        // The ad unit id comes from a string resource and must be set before loadAd sends the
        // first request.
        mInterstitialAd.setAdUnitId(mContext.getResources().getString(R.string.interstitial_ad_unit_id));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * An ad that finished loading before this call is shown at once; otherwise it is shown from
     * onAdLoaded when the load completes.
     */
    public static void openInterstitialAd() {
        // The analytics event is logged on every call, whether or not an ad ends up on screen.
        Analytics.analyticsEvent("Ad Events", "Show Interstitial");
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) mInterstitialAd.show(); else mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {

                    public void onAdLoaded() {
                        mInterstitialAd.show();
                    }
                });
            }
        });
    }
}
