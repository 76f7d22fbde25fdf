/*
 * Lists the skins of the "skins" model through SkinsListAdapter; tapping a row opens nothing,
 * since detailsOf keeps its null default.
 */
package com.talnotec.mycraft.view;

import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.entity.Skin;
import com.talnotec.mycraft.gui.SkinsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the skins with their download and like buttons.
 */
public class SkinsFragment extends EntryListFragment {

    /**
     * Sets MODEL before checkLocale reads it; for skins it picks skins.json whatever the language.
     */
    public SkinsFragment() {
        setMODEL("skins");
    }

    /**
     * Casts each entry to Skin, so a mixed list throws ClassCastException.
     */
    @Override
    public void updateData(List<Entry> dataList) {
        List<Skin> skinList = new ArrayList<>();
        for (Entry entry : dataList)
            skinList.add((Skin) entry);
        listView.setAdapter(new SkinsListAdapter(getActivity(), skinList));
    }
}
