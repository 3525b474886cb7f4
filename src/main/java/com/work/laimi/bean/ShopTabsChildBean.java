/*
 * Category entry with a category id, name, icon and parent id; only the id and the name have
 * getters.
 */
package com.work.laimi.bean;

/**
 * 商品分类
 */
public class ShopTabsChildBean {

    private String taobao_cat_id;
    private String name;
    private String icon;
    private String pid;

    /**
     * The no-argument constructor leaves every field null.
     */
    public ShopTabsChildBean() {
    }

    public ShopTabsChildBean(String taobao_cat_id, String name, String icon, String pid) {
        this.taobao_cat_id = taobao_cat_id;
        this.name = name;
        this.icon = icon;
        this.pid = pid;
    }

    public String getTaobao_cat_id() {
        return taobao_cat_id;
    }

    public String getName() {
        return name;
    }
}
