/*
 * Holds one craft recipe's name, ingredients, image address, description and category number on
 * top of Entry's model and primary key, and turns those five recipe fields into a Parcel and back.
 */
package com.talnotec.mycraft.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A craft recipe. It is Parcelable so that a category's crafts can be handed to
 * CraftDetailsActivity; the parcel carries what the details list and the grouping read.
 */
public class Craft extends Entry implements Parcelable {

    private String name;
    private String ingredients;
    private String imageUrl;
    private String description;
    private Integer category;

    public Craft(String model, Integer primaryKey, String name, String ingredients, String imageUrl,
                 String description, Integer category) {
        super(model, primaryKey);
        this.name = name;
        this.ingredients = ingredients;
        this.imageUrl = imageUrl;
        this.description = description;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public Integer getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five fields in a fixed order that createFromParcel reads back in the same order;
     * model and primary key are not written. writeInt unboxes category, so a craft with a null
     * category throws NullPointerException here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(ingredients);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeInt(category);
    }

    /**
     * Rebuilds a craft by reading four strings as name, ingredients, image address and
     * description, then an int as category; the copy has null model and primary key, so code
     * handling an unparcelled craft cannot rely on them.
     */
    public static final Creator<Craft> CREATOR = new Creator<Craft>() {
        @Override
        public Craft createFromParcel(Parcel source) {
            return new Craft(null, null, source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readInt());
        }

        @Override
        public Craft[] newArray(int size) {
            return new Craft[size];
        }
    };
}
