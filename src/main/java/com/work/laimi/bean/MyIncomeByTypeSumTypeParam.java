/*
 * Immutable request parameters: user id, type and `selectType`, all strings set in the
 * constructor.
 */
package com.work.laimi.bean;

public class MyIncomeByTypeSumTypeParam {

    private String userId;
    private String type;
    private String selectType;

    public MyIncomeByTypeSumTypeParam(String userId, String type, String selectType) {
        this.userId = userId;
        this.type = type;
        this.selectType = selectType;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getSelectType() {
        return selectType;
    }
}
