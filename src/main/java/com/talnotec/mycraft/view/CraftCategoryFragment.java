/*
 * Screen that lists craft categories. A tap on a category opens CraftDetailsActivity with the
 * crafts whose category matches that category's primary key. It sets up BaseFragment for the
 * "craft" model and starts a download when the view is created and on each swipe refresh. Results
 * arrive through the overrides: categories fill the list adapter, and crafts are kept in craftList
 * for filtering on a tap.
 */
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
import com.talnotec.mycraft.entity.Category;
import com.talnotec.mycraft.entity.Craft;
import com.talnotec.mycraft.entity.CraftCategory;
import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.gui.CraftCategoryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CraftCategoryFragment extends BaseFragment {

    /**
     * Starts empty, so a tap before the first load finishes sends an empty list.
     */
    private List<Craft> craftList = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_craft_category, container, false);

        // MODEL must be set before checkLocale builds the file names from it, and both must happen
        // before update.
        setMODEL("craft");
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
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {

                        CraftCategory choiseCraftCategory = (CraftCategory) parent.getItemAtPosition(position);
                        ArrayList<Craft> sendCraftList = new ArrayList<>();
                        for (Craft craft : craftList) {
                            // equals matches by value; for example, a category with key 3 collects
                            // every craft whose category is 3.
                            if (craft.getCategory().equals(choiseCraftCategory.getPrimaryKey()))
                                sendCraftList.add(craft);
                        }
                        Intent intent = new Intent(getActivity(), CraftDetailsActivity.class);
                        // The key is the Craft class's canonical name, and CraftDetailsActivity
                        // reads it back with that same key.
                        intent.putExtra(Craft.class.getCanonicalName(), sendCraftList);
                        startActivity(intent);
                    }
                });
        // The first load starts when the view is created, so the list fills without a swipe.
        update();
        return rootView;
    }

    @Override
    public void updateCategory(List<Category> categoryList) {
        // Every category here comes from JsonParser.getCategorys, which creates only CraftCategory
        // objects, so the cast holds.
        List<CraftCategory> craftCategoryList = new ArrayList<>();
        for (Category category : categoryList)
            craftCategoryList.add((CraftCategory) category);
        CraftCategoryListAdapter craftCategoryListAdapter = new CraftCategoryListAdapter(getActivity(), craftCategoryList);
        listView.setAdapter(craftCategoryListAdapter);
    }

    @Override
    public void updateData(List<Entry> dataList) {
        // The list is replaced rather than appended to, so a refresh drops crafts from the
        // previous load. The cast requires the data file to hold only craft records.
        craftList = new ArrayList<>();
        for (Entry entry : dataList)
            craftList.add((Craft) entry);
    }
}
