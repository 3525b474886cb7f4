/*
 * Immutable request parameters: user id, type and date, all strings set in the constructor.
 */
package com.work.laimi.bean;

public class MyIncomeByDataParam {

    private String userId;
    private String type;
    private String date;

    public MyIncomeByDataParam(String userId, String type, String date) {
        this.userId = userId;
        this.type = type;
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }
}
