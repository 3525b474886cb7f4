/*
 * Holds one page of rate rows. Each row carries name, rate, fee, min/max values and a time window
 * as strings, plus a type and a remark. Type and remark are the only settable fields, so code can
 * build extra rows such as group titles.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 费率
 */
public class CardRateBean {

    // route/query 的分页内容
    private List<RepayListBean> content;

    public List<RepayListBean> getContent() {
        return content;
    }

    public static class RepayListBean {

        /**
         * An int field left unset is 0, which is not the group-title value.
         */
        private int type;//10086为分组标题
        private String remark;
        private String name;
        private String rate;
        private String fee;
        private String normMin;
        private String normMax;
        private String timeBegin;
        private String timeEnd;

        public int getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }

        public String getFee() {
            return fee;
        }

        public String getNormMin() {
            return normMin;
        }

        public String getNormMax() {
            return normMax;
        }

        public String getTimeBegin() {
            return timeBegin;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        /**
         * Example: a new row given `setType(10086)` and a remark is treated as a group-title row.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
