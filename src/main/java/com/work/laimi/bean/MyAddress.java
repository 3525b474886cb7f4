/*
 * Address-list response holding a `respCode`, a `respMsg` and a list of entries. Every field at
 * both levels has a getter and a setter, so the object can be filled or changed in place. Each
 * entry holds id, contact name and phone, province, city and area as id plus name, street and
 * detail.
 */
package com.work.laimi.bean;

import java.io.Serializable;
import java.util.List;

public class MyAddress {

    private String respCode;
    private String respMsg;
    /**
     * Null until set. `setData` stores the given list as is.
     */
    private List<DataBean> data;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implementing `Serializable` lets an entry be put into an `Intent` or `Bundle` as a
     * `Serializable` extra. The outer response class does not implement it. No `serialVersionUID`
     * is declared, so the runtime computes one from the class shape, and adding or removing fields
     * changes it.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String phone;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String street;
        /**
         * Besides the street, each entry also has `detail`, which has its own getter and setter.
         */
        private String detail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
