/*
 * Click handler for the like button on a news detail screen. It logs an analytics event, calls
 * Helper.offerRedirect with the activity, and flips the button's selected state.
 */
package com.talnotec.mycraft.view;

import android.view.View;

import com.talnotec.mycraft.util.Analytics;
import com.talnotec.mycraft.util.Helper;

class LikeClickListener implements View.OnClickListener {
    final NewsDetailsActivity activity;

    LikeClickListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        Analytics.analyticsEvent("Click Button", "Like");
        Helper.offerRedirect(activity);
        button.setSelected(!button.isSelected());
        if(button.isSelected()) {

        }
    }
}
