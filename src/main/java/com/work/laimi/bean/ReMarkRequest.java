/*
 * Mutable response for a user's market view: a code and a message around a data block with the
 * referrer's name and phone, a member count, a transaction total and a list of counted entries by
 * name and type. Every field has a getter and a setter.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 我的市场
 */
public class ReMarkRequest {

    private String respCode;
    private String respMsg;
    private DataBean data;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String referName;
        private String referPhone;
        /**
         * Primitive int: absent data reads as 0, so zero members and missing data look the same.
         */
        private int myMarketNum;
        /**
         * Defaults to 0.0 when unset and carries binary rounding, so format it to fixed decimals
         * before display.
         */
        private double transactionSum;
        /**
         * Defaults to null rather than to an empty list.
         */
        private List<ListBean> list;

        public String getReferName() {
            return referName;
        }

        public void setReferName(String referName) {
            this.referName = referName;
        }

        public String getReferPhone() {
            return referPhone;
        }

        public void setReferPhone(String referPhone) {
            this.referPhone = referPhone;
        }

        public int getMyMarketNum() {
            return myMarketNum;
        }

        public void setMyMarketNum(int myMarketNum) {
            this.myMarketNum = myMarketNum;
        }

        public double getTransactionSum() {
            return transactionSum;
        }

        public void setTransactionSum(double transactionSum) {
            this.transactionSum = transactionSum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Per-entry count; reads 0 when not set.
             */
            private int num;
            private String name;
            private String type;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
