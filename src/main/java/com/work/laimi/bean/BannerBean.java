/*
 * One banner or list entry. It can hold a nested list of the same type, so one bean may carry
 * child entries. Only the `checked` state has a setter.
 */
package com.work.laimi.bean;

import java.util.List;

public class BannerBean {

    private String id;
    private String img;
    private String title;
    private String href;
    private String type;
    private String type_value;
    private String color;
    /**
     * Starts at 0 unless set, and `setChecked` is the only way to change it.
     */
    private int checked;//0未选中，1选中
    /**
     * Null when no child list was filled in.
     */
    private List<BannerBean> list;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getColor() {
        return color;
    }

    public List<BannerBean> getList() {
        return list;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
