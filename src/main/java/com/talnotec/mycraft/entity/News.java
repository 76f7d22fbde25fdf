/*
 * Holds one news item's title, short description, image address and full content over Entry's
 * model and primary key, read back through plain getters.
 */
package com.talnotec.mycraft.entity;

public class News extends Entry {

    private String title;
    private String description;
    private String imageUrl;
    private String content;

    public News(String model, Integer primaryKey, String title, String description, String imageUrl,
                String content) {
        super(model, primaryKey);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    /**
     * Returns the title, so an adapter that falls back to toString shows the news title.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * NewsFragment copies this and the other three text fields into the details Intent as extras.
     */
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }
}
