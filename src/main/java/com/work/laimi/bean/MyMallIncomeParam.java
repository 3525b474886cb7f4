/*
 * Immutable request values for a paged income query: user id, page size, page number and type, all
 * strings, so numeric values must be turned into text by the caller.
 */
package com.work.laimi.bean;

public class MyMallIncomeParam {

    private String userId;
    private String pageSize;
    private String pageNumber;
    private String type;

    public MyMallIncomeParam(String userId, String pageSize, String pageNumber, String type) {
        this.userId = userId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getType() {
        return type;
    }
}
