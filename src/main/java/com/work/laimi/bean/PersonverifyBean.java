/*
 * Result of checking an ID number against a name: an int error code and a nested result holding a
 * double score.
 */
package com.work.laimi.bean;

/**
 * 身份证与姓名校验
 */
public class PersonverifyBean {

    private int error_code;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private double score;

        public double getScore() {
            return score;
        }
    }
}
