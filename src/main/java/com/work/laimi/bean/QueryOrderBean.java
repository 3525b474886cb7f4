/*
 * Immutable query values: a user id string and an int order status, both fixed at construction.
 */
package com.work.laimi.bean;

public class QueryOrderBean {

    private String userId;
    private int status;

    public QueryOrderBean(String userId, int status) {
        this.userId = userId;
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
