/*
 * List of rows, each with a `className` string and two int counts, `derictNum` and `inDerictNum`.
 */
package com.work.laimi.bean;

import java.util.List;

public class MenberManageRequest {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String className;
        private int derictNum;
        private int inDerictNum;

        public String getClassName() {
            return className;
        }

        public int getDerictNum() {
            return derictNum;
        }

        public int getInDerictNum() {
            return inDerictNum;
        }
    }
}
