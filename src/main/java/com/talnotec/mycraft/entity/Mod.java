/*
 * Entry for a mod, holding a name, a preview image URL, a download URL and content text; each is
 * set once in the constructor and exposed only through getters.
 */
package com.talnotec.mycraft.entity;

public class Mod extends Entry {

    private String name;
    private String urlPreview;
    private String downloadUrl;
    private String content;

    /**
     * The parameters take content before downloadUrl, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public Mod(String model, Integer primaryKey, String name, String urlPreview,
               String content, String downloadUrl) {
        super(model, primaryKey);
        this.name = name;
        this.urlPreview = urlPreview;
        this.downloadUrl = downloadUrl;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getUrlPreview() {
        return urlPreview;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getContent() {
        return content;
    }
}
