/*
 * Builds one row per Mod, showing its name and its preview image through Helper's image loader; no
 * click handling is set on the row here.
 */
package com.talnotec.mycraft.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.mycraft.R;
import com.talnotec.mycraft.entity.Mod;
import com.talnotec.mycraft.util.Helper;

import java.util.List;

public class ModsListAdapter extends ArrayAdapter<Mod> {

    /**
     * The context serves the inflater lookup; values is the same list held by the superclass.
     */
    private final Context context;
    private final List<Mod> values;
    /**
     * These view fields are reassigned on each call and refer only to the latest row.
     */
    private ImageView imageView;
    private TextView titleView;

    public ModsListAdapter(Context context, List<Mod> values) {
        super(context, R.layout.mod_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated each call, with attachToRoot false so the list adds the row
        // itself.
        View rowView = inflater.inflate(R.layout.mod_list_item, parent, false);

        // The item is read once and supplies both the title and the preview URL.
        final Mod currentMod = values.get(position);

        titleView = (TextView) rowView.findViewById(R.id.textViewTitle);
        titleView.setText(currentMod.getName());

        imageView = (ImageView) rowView.findViewById(R.id.imageView);
        Helper.initializeImageLoader(getContext()).displayImage(currentMod.getUrlPreview(), imageView);


        return rowView;
    }
}
