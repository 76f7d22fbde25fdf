/*
 * Base for listed items, holding a model label and a primary key; the no-argument constructor
 * leaves both null.
 */
package com.talnotec.mycraft.entity;

public class Entry {

    private String model;
    private Integer primaryKey;

    public Entry() {
    }

    public Entry(String model, Integer primaryKey) {
        this.model = model;
        this.primaryKey = primaryKey;
    }

    public Integer getPrimaryKey() {
        return primaryKey;
    }
}
