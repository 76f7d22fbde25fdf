/*
 * Turns a list of CraftCategory into list rows. Each row shows the category name and its preview
 * image, which is handed to the image loader that Helper provides.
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
import com.talnotec.mycraft.entity.CraftCategory;
import com.talnotec.mycraft.util.Helper;

import java.util.List;

public class CraftCategoryListAdapter extends ArrayAdapter<CraftCategory> {

    /**
     * The context is kept for the inflater lookup, and values is the same list given to the
     * superclass, so position indexes both.
     */
    private final Context context;
    private final List<CraftCategory> values;
    /**
     * These widget fields are reassigned on each getView call and only ever refer to the most
     * recently built row.
     */
    private TextView textViewName;
    private ImageView imageView;

    public CraftCategoryListAdapter(Context context, List<CraftCategory> values) {
        super(context, R.layout.craft_category_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call. Passing parent with attachToRoot false gives the
        // row the list's layout parameters without adding it to the list.
        View rowView = inflater.inflate(R.layout.craft_category_list_item, parent, false);

        imageView = (ImageView) rowView.findViewById(R.id.imageView);
        textViewName = (TextView) rowView.findViewById(R.id.textViewName);

        // The preview URL and its target view are passed to the loader that
        // Helper.initializeImageLoader returns for this context.
        Helper.initializeImageLoader(getContext()).displayImage(values.get(position).getUrlPreview(), imageView);

        textViewName.setText(values.get(position).getName());

        return rowView;
    }
}
