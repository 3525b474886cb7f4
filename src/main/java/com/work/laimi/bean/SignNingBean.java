/*
 * Holds a sign status string and a bind URL string.
 */
package com.work.laimi.bean;

public class SignNingBean {

    public String isSign;
    public String bindUrl;
}
