package com.talnotec.mycraft.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.entity.News;

import java.util.List;

/**
 * Shows the news titles. Tapping one opens NewsDetailsActivity with that item.
 */
public class NewsFragment extends EntryListFragment {

    public NewsFragment() {
        setMODEL("news");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                        News news = (News) parent.getItemAtPosition(position);
                        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                        intent.putExtra("title", news.getTitle());
                        intent.putExtra("description", news.getDescription());
                        intent.putExtra("imageUrl", news.getImageUrl());
                        intent.putExtra("content", news.getContent());
                        startActivity(intent);
                    }
                });
        return rootView;
    }

    @Override
    public void updateData(List<Entry> dataList) {
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, dataList));
    }
}
