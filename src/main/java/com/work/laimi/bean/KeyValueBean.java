/*
 * Three public strings, name, key and value, with no behavior.
 */
package com.work.laimi.bean;

public class KeyValueBean {
    public String name;
    public String key;
    public String value;
}
