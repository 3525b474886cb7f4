/*
 * Income summary response holding a `respCode`, a `respMsg` and a data block. The block holds
 * three income totals as strings and a list of entries that carry only a `selectType`. Every field
 * has a getter and a setter, so the response can be built or changed in code.
 */
package com.work.laimi.bean;

import java.util.List;

public class MyIncomeByTypeSumRequest {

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
         * All three amounts are strings and must be parsed before any arithmetic.
         */
        private String allIncome;
        private String yesterMonthIncome;
        private String nowMonthIncome;
        /**
         * Null until set. Each entry holds just one string field.
         */
        private List<ListBean> list;

        public String getAllIncome() {
            return allIncome;
        }

        public void setAllIncome(String allIncome) {
            this.allIncome = allIncome;
        }

        public String getYesterMonthIncome() {
            return yesterMonthIncome;
        }

        public void setYesterMonthIncome(String yesterMonthIncome) {
            this.yesterMonthIncome = yesterMonthIncome;
        }

        public String getNowMonthIncome() {
            return nowMonthIncome;
        }

        public void setNowMonthIncome(String nowMonthIncome) {
            this.nowMonthIncome = nowMonthIncome;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String selectType;

            public String getSelectType() {
                return selectType;
            }

            public void setSelectType(String selectType) {
                this.selectType = selectType;
            }
        }
    }
}
