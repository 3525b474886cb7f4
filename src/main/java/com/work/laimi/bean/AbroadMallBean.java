/*
 * Gson model of a response holding respCode, respMsg and a list of goods entries. Each entry
 * carries number, name, label, price, currency code, RMB amount, rate and two image URLs, all as
 * strings. Each class has two static objectFromData methods. One parses the whole string, the
 * other parses an outer JSON object and then deserializes the value stored under a key.
 */
package com.work.laimi.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AbroadMallBean implements  Serializable{

    private String respCode;
    private String respMsg;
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

    public static class DataBean implements Serializable {

        private String goodsNo;
        /**
         * Gson matches JSON keys to field names as written, so the incoming key must be exactly
         * currercyCode.
         */
        private String currercyCode;
        /**
         * Price, rmbAmount and rate stay strings, so no number parsing or rounding happens in this
         * class.
         */
        private String price;
        private String codeImgUrl;
        private String label;
        private String name;
        private String rmbAmount;
        private String rate;
        private String goodsImgUrl;

        /**
         * Malformed JSON makes Gson throw an unchecked JsonSyntaxException, which is not caught
         * here.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * getString returns a nested object as its JSON text, which Gson then parses; e.g.
         * {"item":{"name":"a"}} with key "item" gives a DataBean named a. A bad outer JSON or a
         * missing key is printed and yields null.
         */
        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getCurrercyCode() {
            return currercyCode;
        }

        public void setCurrercyCode(String currercyCode) {
            this.currercyCode = currercyCode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCodeImgUrl() {
            return codeImgUrl;
        }

        public void setCodeImgUrl(String codeImgUrl) {
            this.codeImgUrl = codeImgUrl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRmbAmount() {
            return rmbAmount;
        }

        public void setRmbAmount(String rmbAmount) {
            this.rmbAmount = rmbAmount;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }
    }

    /**
     * Parses the full response, with data filled from a JSON array of entries.
     */
    public static AbroadMallBean objectFromData(String str) {

        return new Gson().fromJson(str, AbroadMallBean.class);
    }

    /**
     * Same two-step parse as DataBean's keyed version: JSONException gives null, and Gson errors
     * propagate.
     */
    public static AbroadMallBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AbroadMallBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }
}
