// Stand-in for adDialog (com.uuch.adlibrary) bean.AdInfo, not served on Maven Central. Obfuscated setters:
// b = setTitle, c = setUrl, d = setActivityImg.
package com.uuch.adlibrary.bean;

public class AdInfo {
    String title;
    String url;
    String activityImg;

    public void b(String title) {
        this.title = title;
    }

    public void c(String url) {
        this.url = url;
    }

    public void d(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityImg() {
        return activityImg;
    }
}
