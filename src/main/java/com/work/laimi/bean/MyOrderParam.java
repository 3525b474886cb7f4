/*
 * Pairs a UserId and a status string supplied together by its one constructor. Both fields are
 * package-private and, unlike its sibling parameter classes, it has no toString.
 */
package com.work.laimi.bean;

public class MyOrderParam {

    String UserId;
    String status;

    public MyOrderParam(String userId, String status) {
        UserId = userId;
        this.status = status;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
