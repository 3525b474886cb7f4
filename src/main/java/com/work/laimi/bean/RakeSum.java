/*
 * Immutable request values pairing a user id with a type string, both set in the constructor.
 */
package com.work.laimi.bean;

public class RakeSum {

    private String userId;
    private String type;

    public RakeSum(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }
}
