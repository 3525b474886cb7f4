// Stand-in for citypicker (com.lljjcoder) bean.ProvinceBean, not served on Maven Central. a() = getId, b() = getName.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String id;
    private final String name;

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String a() {
        return id;
    }

    public String b() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
