/*
 * Entry for a skin, holding a name, a preview image URL and a download URL; SkinsListAdapter reads
 * all three when it builds each row.
 */
package com.talnotec.mycraft.entity;

public class Skin extends Entry {

    private String name;
    private String urlPreview;
    private String downloadUrl;

    public Skin(String model, Integer primaryKey, String name, String urlPreview, String downloadUrl) {
        super(model, primaryKey);
        this.name = name;
        this.urlPreview = urlPreview;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Returning the name makes ArrayAdapter's default text and any logging show the skin's name.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUrlPreview() {
        return urlPreview;
    }
}
