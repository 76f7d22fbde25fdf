package com.talnotec.mycraft.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talnotec.mycraft.R;
import com.talnotec.mycraft.entity.Entry;

/**
 * A list screen without categories, set up as CraftCategoryFragment is. Subclasses set MODEL in
 * their constructor, fill the list in updateData and may open a row's details in detailsOf.
 */
public class EntryListFragment extends BaseFragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This reuses the craft category layout, which holds both listView and refreshlayout.
        View rootView = inflater.inflate(R.layout.fragment_craft_category, container, false);

        // These screens show no category list. checkLocale then picks the data file names from
        // MODEL and the device language.
        withCategory = false;
        checkLocale();

        listView = (ListView) rootView.findViewById(R.id.listView);

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshlayout);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull-down reloads the data through the same path as the first load.
                        update();
                    }
                }
        );
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                        // Every row of the adapter must be an Entry, since the tapped item is cast
                        // to one.
                        Intent intent = detailsOf((Entry) parent.getItemAtPosition(position));
                        if (intent != null) startActivity(intent);
                    }
                });
        // The first load starts each time the view is created, so a recreated view loads again.
        update();
        return rootView;
    }

    /**
     * The details screen that a tapped row opens, or null where rows open nothing.
     */
    public Intent detailsOf(Entry entry) {
        return null;
    }
}
