/*
 * Holds a user's status and a list of draws, each pairing a red package id with an amount string.
 */
package com.work.laimi.bean;

import java.util.List;

public class RedPackageDetailsBean {

    public long userId;
    public String status;
    public List<DrawListBean> drawList;

    public static class DrawListBean {

        public int redpackId;
        public String receAmt;
    }
}
