/*
 * Banner entry that shows either an image URL or a local image resource.
 */
package com.work.laimi.bean;

public class BannerInfo {

    /**
     * Sets resType to 1 so imageRes is used; the empty constructor leaves resType at 0.
     */
    public BannerInfo(int imageRes) {
        this.imageRes = imageRes;
        resType=1;
    }
    public BannerInfo() {
    }
    public int index;
    public int id;
    public String imageUrl;
    public int imageRes;
    public boolean isClick;
    public String value;
    public int resType;//0 从网络，1从本地
}
