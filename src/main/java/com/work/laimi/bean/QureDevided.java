/*
 * Mutable response for mall income details: a code and a message around a data block whose content
 * list holds entries with order number, amount, name, phone and creation time, all strings. Every
 * level has getters and setters, so it can be filled field by field or built by hand.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 商城收益明细
 */
public class QureDevided {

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
         * Null until set, so an empty result and an unset one both need handling.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String orderNo;
            /**
             * Kept as text; parse before summing, since joining "1.5" and "2" as strings gives
             * "1.52", not 3.5.
             */
            private String rokeAmt;
            private String name;
            private String phone;
            private String createTime;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getRokeAmt() {
                return rokeAmt;
            }

            public void setRokeAmt(String rokeAmt) {
                this.rokeAmt = rokeAmt;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
