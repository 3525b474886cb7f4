/*
 * Generic wrapper for a server reply that holds a code, a message and a typed data payload.
 */
package com.work.laimi.bean;

import com.work.laimi.utils.ToastUtils;

import java.io.Serializable;

public class ResponseHttps<T> implements Serializable {
    private int respCode;
    private String respMsg;
    private T data;

    /**
     * Only code 1000 counts as success. Any other code shows respMsg as a short toast before
     * returning false, so every failed check also has a visible effect; for example, code 2001
     * shows the server's message.
     */
    public boolean isSuccess() {
        if (respCode == 1000) {
            return true;
        } else {
            ToastUtils.showShort(respMsg);
            return false;
        }
    }

    public int getCode() {
        return respCode;
    }

    public void setCode(int code) {
        this.respCode = code;
    }

    public String getMsg() {
        return respMsg;
    }

    public void setMsg(String msg) {
        this.respMsg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
