/*
 * Immutable pairing of an int image value, a name and a type; the name is stored but has no
 * getter.
 */
package com.work.laimi.bean;

public class MyIncomeItem {

    private int img;
    private String name;
    private String type;

    public MyIncomeItem(int img, String name, String type) {
        this.img = img;
        this.name = name;
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
