/*
 * Holds one fun image entry: a title and an image address over Entry's model and key; only the
 * image address has a getter.
 */
package com.talnotec.mycraft.entity;

public class Fun extends Entry {

    private String title;
    private String imageUrl;

    public Fun(String model, Integer primaryKey, String title, String imageUrl) {
        super(model, primaryKey);
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
