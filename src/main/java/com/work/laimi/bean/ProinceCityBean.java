/*
 * Holds a province with its list of cities for a two-level picker; at both levels the picker shows
 * the areaName field as the option text.
 */
package com.work.laimi.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ProinceCityBean implements IPickerViewData {

    public String areaName;
    public String areaLevel;
    /**
     * The province id is a long, while CityBean uses an int id.
     */
    public long id;
    public String areaFull;
    public int parentId;
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return areaName;
    }

    public static class CityBean implements IPickerViewData {

        public String areaName;
        public String areaLevel;
        public int id;
        public String areaFull;
        public int parentId;

        @Override
        public String getPickerViewText() {
            return areaName;
        }
    }
}
