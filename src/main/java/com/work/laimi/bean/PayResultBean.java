/*
 * Read-only payment result: a response code and a string data payload.
 */
package com.work.laimi.bean;

public class PayResultBean {

    private String respCode;
    private String data;

    public String getRespCode() {
        return respCode;
    }

    public String getData() {
        return data;
    }
}
