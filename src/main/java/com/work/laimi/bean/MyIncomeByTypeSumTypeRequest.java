/*
 * Holds a parsed income response: a response code, a message and a data block with a cumulative
 * income string and a list of entries. Each entry carries a name, a phone, an order amount, an
 * amount and a creation time. Each nested class is Serializable too, which writing the outer
 * object to an object stream requires. There are no setters, so the shown code never fills any
 * field.
 */
package com.work.laimi.bean;

import java.io.Serializable;
import java.util.List;

public class MyIncomeByTypeSumTypeRequest implements Serializable {

    private String respCode;
    private String respMsg;
    private DataBean data;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String cumulativeIncome;
        /**
         * Stays null when nothing sets it, so iterating needs a null check first.
         */
        private List<ListBean> list;

        public String getCumulativeIncome() {
            return cumulativeIncome;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String name;
            private String phone;
            private String orderAmount;
            private String amount;
            private String createTime;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
