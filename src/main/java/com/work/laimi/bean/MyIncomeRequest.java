/*
 * Mutable model of an income response: a code and a message around a data block with today's
 * income, a total income and a list of entries, each an amount with a name and a type. Every field
 * has a getter and a setter, so the object can be built by hand or filled field by field.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 我的收益
 */
public class MyIncomeRequest {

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

        /**
         * Primitive doubles default to 0.0, so a missing value reads as zero income rather than
         * null.
         */
        private double todayIncome;
        private double myIncome;
        /**
         * Defaults to null, not to an empty list.
         */
        private List<ListBean> list;

        public double getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(double todayIncome) {
            this.todayIncome = todayIncome;
        }

        public double getMyIncome() {
            return myIncome;
        }

        public void setMyIncome(double myIncome) {
            this.myIncome = myIncome;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Double arithmetic on money shows binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004, so format to fixed decimals before display.
             */
            private double amount;
            private String name;
            private String type;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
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
