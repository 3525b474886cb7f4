/*
 * Immutable pair of a check flag string and an image URL, set in the constructor.
 */
package com.work.laimi.bean;

public class ShareBean {

    private String ischeck;
    private String imgUrl;

    public ShareBean(String ischeck, String imgUrl) {
        this.ischeck = ischeck;
        this.imgUrl = imgUrl;
    }

    public String getIscheck() {
        return ischeck;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
