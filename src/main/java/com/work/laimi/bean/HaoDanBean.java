/*
 * One product entry held in public string fields with no methods, so prices, counts and amounts
 * are all text.
 */
package com.work.laimi.bean;

/**
 * 好单库商品
 */
public class HaoDanBean {

    public String itemid;
    public String itemtitle;
    public String itempic;
    public String itemprice;
    public String itemendprice;
    public String couponmoney;
    public String couponnum;
    public String couponreceive;
    public String tkmoney;
    public String itemsale;
    public String videoid;
}
