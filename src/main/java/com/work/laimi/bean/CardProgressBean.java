/*
 * Progress response holding a `respCode` and a list of entries. Each entry has bank name, client
 * phone and name, card amount, `isRake` and `status`, all as strings with getters only.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 办卡进度
 */
public class CardProgressBean {

    private String respCode;
    private List<DataBean> data;

    public String getRespCode() {
        return respCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so entries can be created without an instance of the outer bean.
     */
    public static class DataBean {

        private String bankName;
        private String clientPhone;
        private String clientName;
        private String cardAmount;
        private String isRake;
        private String status;

        public String getBankName() {
            return bankName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public String getClientName() {
            return clientName;
        }

        public String getCardAmount() {
            return cardAmount;
        }

        public String getIsRake() {
            return isRake;
        }

        public String getStatus() {
            return status;
        }
    }
}
