/*
 * One province with its cities, where each city holds a name and a list of area names as plain
 * strings.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 省市区 (assets/province.json)
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * Returns the province name.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
