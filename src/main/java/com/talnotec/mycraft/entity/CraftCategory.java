/*
 * Category that adds a display name and a preview image URL, both set once in the constructor and
 * read by CraftCategoryListAdapter to fill each row.
 */
package com.talnotec.mycraft.entity;

public class CraftCategory extends Category {
    private String name;
    private String urlPreview;

    public CraftCategory(String model, Integer primaryKey, String name, String urlPreview) {
        super(model, primaryKey);
        this.name = name;
        this.urlPreview = urlPreview;
    }

    public String getName() {
        return name;
    }

    public String getUrlPreview() {
        return urlPreview;
    }
}
