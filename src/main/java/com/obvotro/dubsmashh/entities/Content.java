/*
 * Holds one video's fields. Getters exist only for name, url and image; id, sub_id, tag and des
 * are only ever set. Being Serializable lets a Content travel inside an Intent extra, which is how
 * DetailVideoActivity receives it.
 */
package com.obvotro.dubsmashh.entities;

import java.io.Serializable;

/**
 * One video row of the Contents table; Serializable because it travels as the "video" extra.
 */
public class Content implements Serializable {

    private int id;
    /**
     * This matches the Contents column that the tests fill with a category id.
     */
    private int sub_id;
    private String name;
    private String url;
    private String tag;
    private String des;
    private String image;

    public void setId(int id) {
        this.id = id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
