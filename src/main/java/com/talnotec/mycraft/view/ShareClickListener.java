/*
 * Handles the share button on a news detail screen. It calls Helper.offerRedirect, flips the
 * button's selected state, and when the button becomes selected opens the system chooser to send a
 * fixed plain-text message.
 */
package com.talnotec.mycraft.view;

import android.content.Intent;
import android.view.View;

import com.talnotec.mycraft.util.Helper;

class ShareClickListener implements View.OnClickListener {
    final NewsDetailsActivity activity;

    ShareClickListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        Helper.offerRedirect(activity);
        button.setSelected(!button.isSelected());
        // The share sheet opens only on alternate taps, because a tap on an already selected
        // button just clears the selection.
        if(button.isSelected()){
            Intent shareIntent = new Intent();
            shareIntent.setType("text/plain");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "hu");
            activity.startActivity(Intent.createChooser(shareIntent, "Share"));
        }
        else{
            button.setSelected(false);
        }
    }
}
