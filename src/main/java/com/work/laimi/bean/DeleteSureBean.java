/*
 * Response holding a `respCode` and `respMsg` as strings, each with a getter and a setter.
 */
package com.work.laimi.bean;

public class DeleteSureBean {

    private String respCode;
    private String respMsg;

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
}
