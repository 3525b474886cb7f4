/*
 * User record whose userInfo list nests further records of the same type, so one shape describes
 * an entry and its children.
 */
package com.work.laimi.bean;

import java.util.List;

public class AddressBean {
    public String address;
    public String classId;
    public String className;
    public String identity;
    public String levelName;
    public String levelStatus;
    public String name;
    public String oemId;
    public String phone;
    public String referNo;
    public List<AddressBean> userInfo;
}
