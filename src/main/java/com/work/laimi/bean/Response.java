/*
 * Generic envelope of an int code, a message and typed data, read-only.
 */
package com.work.laimi.bean;

import java.io.Serializable;

public class Response<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    /**
     * An unset code stays 0, so an object whose code was never filled also counts as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
