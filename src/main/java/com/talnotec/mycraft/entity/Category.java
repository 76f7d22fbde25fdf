/*
 * Plain value that holds a model label and a primary key, of which only the key can be read back.
 */
package com.talnotec.mycraft.entity;

public class Category {
    private String model;
    private Integer primaryKey;

    public Category(String model, Integer primaryKey) {
        this.model = model;
        this.primaryKey = primaryKey;
    }

    public Integer getPrimaryKey() {
        return primaryKey;
    }
}
