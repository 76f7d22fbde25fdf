/*
 * Lists the fun entries of the "funs" model, each row drawn by FunListAdapter; tapping a row opens
 * nothing, since detailsOf keeps its null default.
 */
package com.talnotec.mycraft.view;

import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.entity.Fun;
import com.talnotec.mycraft.gui.FunListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the fun images, each with its like and share buttons.
 */
public class FunFragment extends EntryListFragment {

    /**
     * MODEL must be set here, before onCreateView's checkLocale builds the file names from it.
     */
    public FunFragment() {
        setMODEL("funs");
    }

    /**
     * Casts every entry to Fun, so a list holding another entry type throws ClassCastException;
     * each call installs a new adapter.
     */
    @Override
    public void updateData(List<Entry> dataList) {
        List<Fun> funList = new ArrayList<>();
        for (Entry entry : dataList)
            funList.add((Fun) entry);
        listView.setAdapter(new FunListAdapter(getActivity(), funList));
    }
}
