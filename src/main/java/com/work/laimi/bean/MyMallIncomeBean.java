/*
 * Response for a mall income total: a code, a message and the total itself carried as a string in
 * data, with a getter and a setter for each.
 */
package com.work.laimi.bean;

/**
 * 商城收益总额
 */
public class MyMallIncomeBean {

    private String respCode;
    private String respMsg;
    private String data;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
