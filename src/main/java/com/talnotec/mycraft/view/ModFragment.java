/*
 * Lists the mods of the "mods" model through ModsListAdapter and turns a tapped mod into an Intent
 * for ModDetailsActivity.
 */
package com.talnotec.mycraft.view;

import android.content.Intent;

import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.entity.Mod;
import com.talnotec.mycraft.gui.ModsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the mods. Tapping one opens ModDetailsActivity with that mod.
 */
public class ModFragment extends EntryListFragment {

    /**
     * MODEL must be set before onCreateView, where checkLocale derives the data file names from
     * it.
     */
    public ModFragment() {
        setMODEL("mods");
    }

    /**
     * The details screen gets the mod only as four string extras (name, preview image address,
     * content and download address), not as the Mod object.
     */
    @Override
    public Intent detailsOf(Entry entry) {
        Mod mod = (Mod) entry;
        Intent intent = new Intent(getActivity(), ModDetailsActivity.class);
        intent.putExtra("name", mod.getName());
        intent.putExtra("imageUrl", mod.getUrlPreview());
        intent.putExtra("content", mod.getContent());
        intent.putExtra("downloadLink", mod.getDownloadUrl());
        return intent;
    }

    /**
     * Every entry is cast to Mod, so any other entry type in the list throws ClassCastException.
     */
    @Override
    public void updateData(List<Entry> dataList) {
        List<Mod> modList = new ArrayList<>();
        for (Entry entry : dataList)
            modList.add((Mod) entry);
        listView.setAdapter(new ModsListAdapter(getActivity(), modList));
    }
}
