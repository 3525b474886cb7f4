/*
 * Order list where each row holds a goods name and `foreignAmt` as strings.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 商城订单
 */
public class MallOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goodsName;
        private String foreignAmt;

        public String getGoodsName() {
            return goodsName;
        }

        public String getForeignAmt() {
            return foreignAmt;
        }
    }
}
