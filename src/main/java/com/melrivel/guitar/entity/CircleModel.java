/*
 * Holds the display fields of one post; setters fill it and the getters feed the list row.
 */
package com.melrivel.guitar.entity;

import java.util.List;

/**
 * One post of the community list, read from a row of the Bmob "post" table. avator and each entry
 * of imgs are OSS keys.
 */
public class CircleModel {
    private String postId;
    private String name;
    private String avator;
    private String content;
    private String time;
    /**
     * One entry per image key; in the tests a row whose imgs value is "k1,k2,k3,k4,k5" shows five
     * image cells, and an empty value shows none.
     */
    private List<String> imgs;

    public String getName() {
        return name;
    }

    public String getAvator() {
        return avator;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
