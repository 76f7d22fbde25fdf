/*
 * Lists the news of the "news" model as plain one-line rows and opens NewsDetailsActivity with the
 * tapped item's four text fields.
 */
package com.talnotec.mycraft.view;

import android.content.Intent;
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

    /**
     * The image goes as an address under "imageUrl"; nothing is loaded here.
     */
    @Override
    public Intent detailsOf(Entry entry) {
        News news = (News) entry;
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        intent.putExtra("title", news.getTitle());
        intent.putExtra("description", news.getDescription());
        intent.putExtra("imageUrl", news.getImageUrl());
        intent.putExtra("content", news.getContent());
        return intent;
    }

    /**
     * No cast is needed: simple_list_item_1 shows each entry's toString, which News makes its
     * title.
     */
    @Override
    public void updateData(List<Entry> dataList) {
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, dataList));
    }
}
