/*
 * Turns JSON text into entity objects. The input is a JSON array of records, each with a "model"
 * string, an integer "pk" and a "fields" value holding the record's attributes as JSON. The part
 * of "model" before the first dot picks the entity type. getData builds content entries (News,
 * Mod, Craft, Skin, Fun), and getCategorys builds CraftCategory items from "craft" records. Both
 * return an empty list, not null, when the text cannot be parsed.
 */
package com.talnotec.mycraft.util;

import com.talnotec.mycraft.entity.Category;
import com.talnotec.mycraft.entity.Craft;
import com.talnotec.mycraft.entity.CraftCategory;
import com.talnotec.mycraft.entity.Entry;
import com.talnotec.mycraft.entity.Fun;
import com.talnotec.mycraft.entity.Mod;
import com.talnotec.mycraft.entity.News;
import com.talnotec.mycraft.entity.Skin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser {

    final static String TAG = "JsonParser";

    /**
     * Records whose model prefix matches no case are skipped silently. A record that throws while
     * parsing is logged and skipped, and the rest are still read. If the whole text is not a JSON
     * array, the error is logged and the list comes back empty. Entries keep the order of the
     * array; for example, a model of "news.entry" splits to "news" and yields a News object.
     */
    public static List getData(String file) {

        List<Entry> resultSet = new ArrayList<>();
        JSONObject tempJsonObject;
        JSONObject paramsJsonObject;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(file);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    tempJsonObject = jsonArray.getJSONObject(i);
                    String model = tempJsonObject.optString("model");
                    // The dot is escaped because split takes a regular expression; a model without
                    // a dot is compared whole.
                    switch (model.split("\\.")[0]) {
                        case "news":
                            // optInt gives 0 when "pk" is missing or not a number, so such records
                            // still get added, with primary key 0.
                            Integer pk = tempJsonObject.optInt("pk");
                            // optString returns the text form of "fields" whether it is a nested
                            // object or a string of JSON, and the next line parses that text
                            // again. When "fields" is absent, that parse throws and the inner
                            // catch skips the record.
                            String fields = tempJsonObject.optString("fields");
                            paramsJsonObject = new JSONObject(fields);
                            // Missing attribute keys become empty strings rather than null,
                            // because optString supplies a default.
                            String title = paramsJsonObject.optString("entry_title");
                            String description = paramsJsonObject.optString("entry_description");
                            String urlImage = paramsJsonObject.optString("entry_image_url");
                            String content = paramsJsonObject.optString("entry_content");
                            resultSet.add(new News(model, pk, title, description, urlImage, content));
                            break;
                        case "mods":
                            pk = tempJsonObject.optInt("pk");
                            fields = tempJsonObject.optString("fields");
                            paramsJsonObject = new JSONObject(fields);
                            title = paramsJsonObject.optString("entry_title");
                            urlImage = paramsJsonObject.optString("entry_image_url");
                            content = paramsJsonObject.optString("entry_content");
                            String entryDownloadUrl = paramsJsonObject.optString("entry_download_url");
                            resultSet.add(new Mod(model, pk, title, urlImage, content, entryDownloadUrl));
                            break;
                        case "craft":
                            pk = tempJsonObject.optInt("pk");
                            fields = tempJsonObject.optString("fields");
                            paramsJsonObject = new JSONObject(fields);
                            // Craft records use their own key names ("entry_name",
                            // "entry_ingredients"), and their content slot is filled from
                            // "entry_description".
                            String name = paramsJsonObject.optString("entry_name");
                            String Ingredients = paramsJsonObject.optString("entry_ingredients");
                            String imageUrl = paramsJsonObject.optString("entry_image_url");
                            content = paramsJsonObject.optString("entry_description");
                            // The craft's category is a category's primary key, which
                            // CraftCategoryFragment matches against; a missing value becomes 0.
                            Integer category = paramsJsonObject.optInt("category");
                            resultSet.add(new Craft(model, pk, name, Ingredients, imageUrl, content, category));
                            break;
                        case "skin":
                            pk = tempJsonObject.optInt("pk");
                            fields = tempJsonObject.optString("fields");
                            paramsJsonObject = new JSONObject(fields);
                            title = paramsJsonObject.optString("entry_title");
                            urlImage = paramsJsonObject.optString("entry_image_url");
                            // Skins read their link from "entry_download_link", while mods use
                            // "entry_download_url".
                            String downloadUrl = paramsJsonObject.optString("entry_download_link");
                            resultSet.add(new Skin(model, pk, title, urlImage, downloadUrl));
                            break;
                        case "funs":
                            pk = tempJsonObject.optInt("pk");
                            fields = tempJsonObject.optString("fields");
                            paramsJsonObject = new JSONObject(fields);
                            title = paramsJsonObject.optString("entry_title");
                            urlImage = paramsJsonObject.optString("entry_image_url");
                            resultSet.add(new Fun(model, pk, title, urlImage));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return resultSet;
    }


    /**
     * Uses the same record format as getData but keeps only "craft" records, read with "category_"
     * keys, and ignores every other model. Each record's own pk becomes the category's primary
     * key, which craft entries reference through their category field.
     */
    public static List getCategorys(String file) {
        List<Category> resultCategorys = new ArrayList();
        JSONObject tempJsonObject;
        JSONObject paramsJsonObject;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(file);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    tempJsonObject = jsonArray.getJSONObject(i);
                    String model = tempJsonObject.optString("model");
                    switch (model.split("\\.")[0]) {
                        case "craft":
                            Integer pk = tempJsonObject.optInt("pk");
                            String fields = tempJsonObject.optString("fields");
                            paramsJsonObject = new JSONObject(fields);
                            String title = paramsJsonObject.optString("category_title");
                            String imageUrl = paramsJsonObject.optString("category_image_url");
                            resultCategorys.add(new CraftCategory(model, pk, title, imageUrl));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return resultCategorys;
    }
}
