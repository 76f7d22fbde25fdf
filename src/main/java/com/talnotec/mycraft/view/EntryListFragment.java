package com.talnotec.mycraft.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talnotec.mycraft.R;

/**
 * A list screen without categories, set up as CraftCategoryFragment is. Subclasses set MODEL in
 * their constructor and fill the list in updateData.
 */
public class EntryListFragment extends BaseFragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_craft_category, container, false);

        withCategory = false;
        checkLocale();

        listView = (ListView) rootView.findViewById(R.id.listView);

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshlayout);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        update();
                    }
                }
        );
        update();
        return rootView;
    }
}
