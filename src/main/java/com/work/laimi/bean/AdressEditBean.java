/*
 * Immutable value object for one address being edited. It holds the record and owner ids, then
 * province, city and area each as an id plus a display name, then street, contact phone and name.
 * All eleven values are set only through the constructor, and there are no setters. `toString`
 * prints every field in quotes.
 */
package com.work.laimi.bean;

public class AdressEditBean {

    private String id;
    private String userId;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String street;
    private String phone;
    private String name;

    /**
     * Arguments follow the field order exactly and are all strings. Nothing is checked, so nulls
     * and empty strings are stored as given.
     */
    public AdressEditBean(String id, String userId, String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName, String street, String phone, String name) {
        this.id = id;
        this.userId = userId;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.areaId = areaId;
        this.areaName = areaName;
        this.street = street;
        this.phone = phone;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getStreet() {
        return street;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, so it cannot be told apart from the
        // text "null".
        return "AdressEditBean{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", street='" + street + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
