/*
 * Member response holding a `respCode`, `respMsg` and a data block. The block holds two int counts
 * and a list of members, each with name, phone, creation time and `isRealName` as strings.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 团队成员
 */
public class MemberDataRequest {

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

    public static class DataBean {

        /**
         * Both counts stay 0 when unset.
         */
        private int allDerictNum;
        private int derictNum;
        private List<ListBean> list;

        public int getAllDerictNum() {
            return allDerictNum;
        }

        public int getDerictNum() {
            return derictNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String phone;
            private String createTime;
            /**
             * Kept as a string, not a boolean, so callers compare its text.
             */
            private String isRealName;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsRealName() {
                return isRealName;
            }
        }
    }
}
