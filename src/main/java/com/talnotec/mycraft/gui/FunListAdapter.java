/*
 * Builds one row per Fun item, made of its image and two toggle buttons, like and share. Both
 * click handlers call Helper.offerRedirect first and then flip the button's selected state. A
 * share click that turns the button on opens the system share chooser with a plain-text message; a
 * like click also logs an analytics event.
 */
package com.talnotec.mycraft.gui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.talnotec.mycraft.R;
import com.talnotec.mycraft.entity.Fun;
import com.talnotec.mycraft.util.Analytics;
import com.talnotec.mycraft.util.Helper;

import java.util.List;

public class FunListAdapter extends ArrayAdapter<Fun> {


    /**
     * The context is used both to inflate rows and to start the share chooser; values is the list
     * handed to the superclass.
     */
    private final Context context;
    private final List<Fun> values;
    /**
     * These view fields are reassigned for each row built and refer only to the latest one.
     */
    private ImageButton likeButton;
    private ImageButton shareButton;
    private ImageView imageView;

    public FunListAdapter(Context context, List<Fun> values) {
        super(context, R.layout.fun_list_item, values);
        this.context = context;
        this.values = values;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.fun_list_item, parent, false);

        // The item is read once and used for this row's image URL.
        final Fun currentFun = values.get(position);

        imageView = (ImageView) rowView.findViewById(R.id.imageView);
        likeButton = (ImageButton) rowView.findViewById(R.id.imageButtonLike);
        shareButton = (ImageButton) rowView.findViewById(R.id.imageButtonShare);

        // The selected state lives only on this inflated button, so a row that is built again
        // starts unselected.
        likeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        Analytics.analyticsEvent("Click Button", "Like");
                        Helper.offerRedirect(getContext());
                        button.setSelected(!button.isSelected());
                        if (button.isSelected()) {
                        }
                    }
                }
        );

        // Because the state toggles, odd-numbered clicks open the chooser and even-numbered clicks
        // only clear the state; for example, clicks 1 and 3 share while click 2 does not.
        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        Helper.offerRedirect(getContext());
                        button.setSelected(!button.isSelected());
                        if (button.isSelected()) {
                            // An ACTION_SEND intent of type text/plain carries the message in
                            // EXTRA_TEXT, and createChooser shows the app picker under the title
                            // Share.
                            Intent shareIntent = new Intent();
                            shareIntent.setType("text/plain");
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT,"hu");
                            context.startActivity(Intent.createChooser(shareIntent,"Share"));
                        } else {
                            button.setSelected(false);
                        }
                    }
                }
        );

        // The image is requested after both listeners are attached, through the loader Helper
        // returns for this context.
        Helper.initializeImageLoader(getContext()).displayImage(currentFun.getImageUrl(), imageView);

        return rowView;
    }
}
