/*
 * MainActivity builds one instance per drawer entry. Both fields are set once in the constructor
 * and have no setters.
 */
package com.lorreza.money.pytm.models;

/** Plain value holder for a category item: a name and a drawable id. */
public class EasyBite_ItemObject {

    private String name;
    private int imageId;

    public EasyBite_ItemObject(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
