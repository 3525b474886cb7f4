/*
 * Pairs a UserId string with a type string; the only constructor requires both, and both are
 * exposed through getters and setters.
 */
package com.work.laimi.bean;

public class MyIncomeByTypeSumParam {

    private String UserId;
    private String type;

    public MyIncomeByTypeSumParam(String userId, String type) {
        UserId = userId;
        this.type = type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints both values in single quotes, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "MyIncomeByTypeSumParam{" +
                "UserId='" + UserId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
