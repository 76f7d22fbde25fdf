/*
 * Builds one row per Skin with its name, its preview image, a download button and a like toggle. A
 * download click calls Helper.offerRedirect and then opens the skin's download URL with
 * ACTION_VIEW, so the system picks an app to handle it. A like click calls offerRedirect and flips
 * the button's selected state.
 */
package com.talnotec.mycraft.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.mycraft.R;
import com.talnotec.mycraft.entity.Skin;
import com.talnotec.mycraft.util.Helper;

import java.util.List;

public class SkinsListAdapter extends ArrayAdapter<Skin> {

    /**
     * The context is used for inflation and for starting the download intent; values is the list
     * shared with the superclass.
     */
    private final Context context;
    private final List<Skin> values;
    private TextView title;
    /**
     * These view fields are overwritten for each row built and refer only to the last one.
     */
    private ImageButton likeButton, download;
    private ImageView imageView;

    public SkinsListAdapter(Context context, List<Skin> values) {
        super(context, R.layout.skins_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.skins_list_item, parent, false);

        title = (TextView) rowView.findViewById(R.id.textViewTitle);
        title.setText(values.get(position).getName());

        download = (ImageButton) rowView.findViewById(R.id.imageButtonDownload);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.offerRedirect(getContext());

                // If no installed app can handle the parsed URI, startActivity throws
                // ActivityNotFoundException.
                Intent openlink = new Intent(Intent.ACTION_VIEW, Uri.parse(values.get(position).getDownloadUrl()));
                context.startActivity(openlink);
            }
        });

        likeButton = (ImageButton) rowView.findViewById(R.id.imageButtonLike);
        likeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        Helper.offerRedirect(getContext());
                        // The selected state exists only on this button view, so a rebuilt row
                        // starts unselected.
                        button.setSelected(!button.isSelected());
                        if (button.isSelected()) {
                        }
                    }
                }
        );

        imageView = (ImageView) rowView.findViewById(R.id.imageView);
        // The preview image is requested last, through the loader Helper returns for this context.
        Helper.initializeImageLoader(getContext()).displayImage(values.get(position).getUrlPreview(), imageView);

        return rowView;
    }
}
