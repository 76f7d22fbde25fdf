package com.talnotec.mycraft.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talnotec.mycraft.R;

public abstract class Helper {

    /**
     * Loads a banner into the AdView that the caller found in its layout.
     */
    public static void admobLoader(Context context, Resources resources, View view) {
        // The view must be an AdView, or this cast throws ClassCastException.
        AdView adView = (AdView) view;
        // The ad unit id must be set before loadAd is called.
        adView.setAdUnitId(resources.getString(R.string.banner_ad_unit_id));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Asks whether to open the redirect address. Accepting opens it in a browser; declining only
     * closes the dialog.
     */
    public static void offerRedirect(final Context context) {
        // The context has to be able to show a dialog, in practice an activity. It is final so the
        // listener can start the browser with it.
        new AlertDialog.Builder(context)
                .setMessage(R.string.redirect_offer)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(context.getString(R.string.redirect_url))));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Sets up the shared image loader on first use and returns it.
     */
    public static ImageLoader initializeImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Callers such as the grid's getView call this for every cell. The check keeps init to the
        // first call, so the first configuration stays in place.
        if (!imageLoader.isInited())
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        return imageLoader;
    }
}
