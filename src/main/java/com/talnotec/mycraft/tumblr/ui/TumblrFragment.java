package com.talnotec.mycraft.tumblr.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.talnotec.mycraft.R;
import com.talnotec.mycraft.util.Helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Shows in a grid the photos of the Tumblr blog named in the "transaction_data" argument. The
 * caller hands in its activity through mAct.
 */
public class TumblrFragment extends Fragment {

    public Activity mAct;
    private GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the grid itself, so the inflated view is cast straight to GridView.
        gridView = (GridView) inflater.inflate(R.layout.fragment_tumblr, container, false);
        // A fragment restored after its activity is recreated has no mAct handed in.
        if (mAct == null) mAct = getActivity();
        // The blog's read API; the "tumblr.url" property points it elsewhere, with %s for the blog.
        String address = String.format(System.getProperty("tumblr.url", "https://%s.tumblr.com/api/read/json?type=photo"),
                getArguments().getString("transaction_data"));
        // The download runs off the main thread. The grid has no adapter until onPostExecute sets
        // one.
        new PhotoLoader().execute(address);
        return gridView;
    }

    /**
     * Reads the photo posts' addresses from the answer, which wraps the JSON object in
     * "var tumblr_api_read = ...;".
     */
    private class PhotoLoader extends AsyncTask<String, Void, List<String>> {

        @Override
        protected List<String> doInBackground(String... address) {
            List<String> photos = new ArrayList<>();
            try (InputStream input = new URL(address[0]).openStream()) {
                // The "\\A" delimiter makes next() return the whole answer as one token.
                String answer = new Scanner(input, "UTF-8").useDelimiter("\\A").next();
                // This keeps the text from the first '{' to the last '}', which drops the "var
                // tumblr_api_read = " prefix and the trailing ';'.
                JSONArray posts = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf('}') + 1))
                        .getJSONArray("posts");
                // Every post must carry "photo-url-500". If one lacks it, a JSONException ends the
                // loop, and the addresses read before that post are still returned.
                for (int i = 0; i < posts.length(); i++)
                    photos.add(posts.getJSONObject(i).getString("photo-url-500"));
            } catch (IOException | JSONException e) {
                // On failure the list holds whatever was read before it, possibly nothing, and the
                // grid shows only that.
                e.printStackTrace();
            }
            return photos;
        }

        @Override
        protected void onPostExecute(List<String> photos) {
            // The resource id is 0 because getView builds its own ImageView and never inflates
            // one.
            gridView.setAdapter(new ArrayAdapter<String>(mAct, 0, photos) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled view is reused as it is. The placeholder is set first so the cell
                    // does not show the previous photo while the new one loads.
                    ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(mAct);
                    imageView.setImageResource(R.drawable.placeholder);
                    Helper.initializeImageLoader(mAct).displayImage(getItem(position), imageView);
                    return imageView;
                }
            });
        }
    }
}
