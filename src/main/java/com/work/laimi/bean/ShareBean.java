package com.work.laimi.bean;

public class ShareBean {

    private String ischeck;
    private String imgUrl;

    public String getIscheck() {
        return ischeck;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
