/*
 * Builds one list row per Craft, showing its name, description and ingredients as text and its
 * image through Helper's image loader.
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
import com.talnotec.mycraft.entity.Craft;
import com.talnotec.mycraft.util.Helper;

import java.util.List;

public class CraftListAdapter extends ArrayAdapter<Craft> {

    /**
     * The context is used for the inflater lookup, and values is the list handed to the
     * superclass, so position indexes both.
     */
    private final Context context;
    private final List<Craft> values;
    /**
     * These widget fields are overwritten on each getView call and refer only to the last row
     * built.
     */
    private TextView textViewIngredients;
    private TextView textViewName;
    private TextView textViewDescriptions;
    private ImageView imageView;

    public CraftListAdapter(Context context, List<Craft> values) {
        super(context, R.layout.craft_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call; attachToRoot is false so that the list, not the
        // inflater, adds the row.
        View rowView = inflater.inflate(R.layout.craft_list_item, parent, false);

        textViewName = (TextView) rowView.findViewById(R.id.textViewName);
        // Each field reads values.get(position) afresh, so all three texts and the image come from
        // the same item only while the list is unchanged during the call.
        textViewName.setText(values.get(position).getName());

        textViewDescriptions = (TextView) rowView.findViewById(R.id.textViewDescription);
        textViewDescriptions.setText(values.get(position).getDescription());

        textViewIngredients = (TextView) rowView.findViewById(R.id.textViewIngredients);
        textViewIngredients.setText(values.get(position).getIngredients());

        imageView = (ImageView) rowView.findViewById(R.id.imageView);
        // The image is requested last, once all the text fields of the row are filled in.
        Helper.initializeImageLoader(getContext()).displayImage(values.get(position).getImageUrl(), imageView);

        return rowView;
    }
}
