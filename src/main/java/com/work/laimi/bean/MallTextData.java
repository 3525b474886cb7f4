/*
 * Holds an icon int, a title and content, set in the constructor. There are no getters, so the
 * values cannot be read through this class.
 */
package com.work.laimi.bean;

public class MallTextData {

    private int icon;
    private String title;
    private String content;

    public MallTextData(int icon, String title, String content) {
        this.icon = icon;
        this.title = title;
        this.content = content;
    }
}
