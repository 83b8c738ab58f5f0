package com.obvotro.dubsmashh.entities;

import java.io.Serializable;

/**
 * One row of the Categories table; Serializable because it travels as the "category" extra.
 */
public class Category implements Serializable {

    /**
     * No serialVersionUID is declared, so the default one changes whenever these fields change.
     */
    private int id;
    private String name;
    private String image;
    /**
     * count is only set here; it has no getter.
     */
    private String count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
