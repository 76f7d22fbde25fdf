package com.talnotec.mycraft.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.entity.Mod;
import com.talnotec.mycraft.gui.ModsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the mods. Tapping one opens ModDetailsActivity with that mod.
 */
public class ModFragment extends EntryListFragment {

    public ModFragment() {
        setMODEL("mods");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                        Mod mod = (Mod) parent.getItemAtPosition(position);
                        Intent intent = new Intent(getActivity(), ModDetailsActivity.class);
                        intent.putExtra("name", mod.getName());
                        intent.putExtra("imageUrl", mod.getUrlPreview());
                        intent.putExtra("content", mod.getContent());
                        intent.putExtra("downloadLink", mod.getDownloadUrl());
                        startActivity(intent);
                    }
                });
        return rootView;
    }

    @Override
    public void updateData(List<Entry> dataList) {
        List<Mod> modList = new ArrayList<>();
        for (Entry entry : dataList)
            modList.add((Mod) entry);
        listView.setAdapter(new ModsListAdapter(getActivity(), modList));
    }
}
