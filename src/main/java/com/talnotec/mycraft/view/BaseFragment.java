/*
 * Base fragment for list screens that download two JSON files, one of entries and one of
 * categories, into app storage, then parse them and hand the lists to a subclass. A subclass sets
 * MODEL, calls checkLocale to pick the file names, assigns mSwipeRefreshLayout and calls update.
 * DataLoader then downloads both files on a background thread. Back on the UI thread, updateUI
 * reads the saved files through DataReader, parses them with JsonParser and passes the results to
 * the updateCategory and updateData hooks, which do nothing here. The refresh spinner is switched
 * on before the download and off after parsing.
 */
package com.talnotec.mycraft.view;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.talnotec.mycraft.entity.Category;
import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.util.DataReader;
import com.talnotec.mycraft.util.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseFragment extends Fragment {

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public String categoryName;
    public String dataName;
    public ListView listView;
    public String MODEL;
    public List<Entry> dataList;
    public List<Category> categoryList;
    /**
     * When false, updateUI skips the category file and updateCategory is never called, though
     * update still downloads that file.
     */
    public boolean withCategory = true;

    public BaseFragment() {

    }

    public void setMODEL(String MODEL){
        this.MODEL = MODEL;
    }

    /**
     * dataName, categoryName and mSwipeRefreshLayout must be set first, because the URLs are built
     * from the names and onPreExecute uses the layout. For example, the name "craft_eng.json" is
     * appended directly to the base URL.
     */
    public void update() {

        // The "data.url" property points the download at another data server.
        String dataUrl = System.getProperty("data.url", "https://data-host.example/static/data/");
        // File names are given in the same order as the URLs below
        DataLoader dataLoader = new DataLoader(dataName, categoryName);
        dataLoader.execute(dataUrl + dataName, dataUrl + categoryName);

    }

    public void updateData(List<Entry> dataList) {
    }

    public void updateCategory(List<Category> categoryList) {
    }

    public class DataLoader extends AsyncTask<String, Integer, Void> {

        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        // Taken when the download starts, so it still saves after the user leaves the screen.
        Context context = getActivity();

        /**
         * counter indexes both the URL arguments and nameList, so the first URL is saved under
         * dataName and the second under categoryName.
         */
        int counter = 0;
        List<String> nameList = new ArrayList<>();

        public DataLoader(String dataName, String categoryName) {
            nameList.add(dataName);
            nameList.add(categoryName);
        }

        @Override
        protected void onPreExecute() {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        @Override
        protected Void doInBackground(String... sUrl) {

            // A failure on one file is logged and the loop goes on to the next, so the other file
            // can still be refreshed.
            while (counter != sUrl.length) {
                try {
                    String tempFileName = nameList.get(counter);
                    URL url = new URL(sUrl[counter]);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    input = connection.getInputStream();
                    DataReader.readFile(context, tempFileName);
                    // The download goes to a ".part" file that replaces the earlier copy only once
                    // it is complete, so a failed request or a dropped connection leaves that copy.
                    File file = new File(context.getFilesDir(), tempFileName);
                    File part = new File(file.getPath() + ".part");
                    output = new FileOutputStream(part);
                    // Copies in 4096-byte chunks until read returns -1 at the end of the response.
                    byte data[] = new byte[4096];
                    int count;
                    while ((count = input.read(data)) != -1)
                        output.write(data, 0, count);
                    if (connection != null) {
                        connection.disconnect();
                        output.close();
                        input.close();
                    }
                    // The rename places the finished download under the name that updateUI later
                    // reads.
                    part.renameTo(file);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) connection.disconnect();
                    try {
                        if (output != null) output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                counter++;
            }
            return null;
        }

        /**
         * Runs on the UI thread once both downloads have been tried, whether or not they
         * succeeded, so updateUI may parse copies saved earlier.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A screen left before its download ends has no activity to read the files with.
            if (isAdded()) updateUI();
        }
    }

    /**
     * Reads both files from storage on every call, so the lists show whatever copies exist even
     * after a failed download. Categories are delivered before entries, and only this method stops
     * the spinner.
     */
    public void updateUI() {

        if (withCategory) {
            categoryList = JsonParser.getCategorys(DataReader.readFile(getActivity(), categoryName));
            updateCategory(categoryList);
        }

        dataList = JsonParser.getData(DataReader.readFile(getActivity(), dataName));
        updateData(dataList);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Picks file names from the display name of the default locale's language. Russian or
     * Ukrainian, and the skins model, use the base files; any other case uses the "_eng" files.
     * Example: MODEL "craft" with an English locale gives "craft_eng.json" and
     * "category_craft_eng.json".
     */
    public void checkLocale() {
        String locale = java.util.Locale.getDefault().getDisplayLanguage();
        if (locale.equals("русский") || locale.equals("українська") || MODEL == "skins") {
            dataName = MODEL + ".json";
            categoryName = "category_" + MODEL + ".json";
        } else {
            dataName = MODEL + "_eng" + ".json";
            categoryName = "category_" + MODEL + "_eng" +".json";
        }
    }
}
