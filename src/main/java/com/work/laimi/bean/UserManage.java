/*
 * Mutable holder for a team member row: an int head image, a name and two counts. It is filled
 * either by the four-argument constructor or by the setters after the empty constructor.
 */
package com.work.laimi.bean;

/**
 * 我的团队
 */
public class UserManage {
    /**
     * headimg is an int, not a string, so it cannot hold an image URL.
     */
    private int headimg;
    private String name;
    private int zuNumber;
    private int juNumber;

    public UserManage(int headimg, String name, int zuNumber, int juNumber) {
        this.headimg = headimg;
        this.name = name;
        this.zuNumber = zuNumber;
        this.juNumber = juNumber;
    }

    /**
     * The name stays null and the counts stay 0 until the setters are called.
     */
    public UserManage() {
    }

    public int getHeadimg() {
        return headimg;
    }

    public void setHeadimg(int headimg) {
        this.headimg = headimg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getZuNumber() {
        return zuNumber;
    }

    public void setZuNumber(int zuNumber) {
        this.zuNumber = zuNumber;
    }

    public int getJuNumber() {
        return juNumber;
    }

    public void setJuNumber(int juNumber) {
        this.juNumber = juNumber;
    }
}
