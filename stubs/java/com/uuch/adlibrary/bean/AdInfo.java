// Stand-in for adDialog (com.uuch.adlibrary) bean.AdInfo, not served on Maven Central.
package com.uuch.adlibrary.bean;

public class AdInfo {
    String title;
    String url;
    String activityImg;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityImg() {
        return activityImg;
    }
}
