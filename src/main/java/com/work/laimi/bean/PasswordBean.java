package com.work.laimi.bean;

/**
 * ispass defaults to false until it is set.
 */
public class PasswordBean {

    //ispass true 已经设置密码，false未设置
    public boolean ispass;
}
