/*
 * Withdrawal records, held as a list of entries that only expose getters. Amount and handling fee
 * are kept as the strings received, while status is an int.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 提现记录
 */
public class MineBalanceListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Each entry is read as stored. No getter converts or formats its value.
         */
        private String orderNo;
        private String createTime;
        private String amount;
        private String handlingFee;
        private String desc;
        private int status;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getHandlingFee() {
            return handlingFee;
        }

        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }
    }
}
