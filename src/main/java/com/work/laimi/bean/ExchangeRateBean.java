/*
 * Turns JSON text into an exchange-rate response: a response code and message plus a list of
 * DataBean entries, each with a base currency code and two amounts held as strings. Gson fills the
 * private fields by matching JSON keys to field names, so renaming a field changes which key it
 * reads.
 */
package com.work.laimi.bean;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRateBean {

    private String respCode;
    private String respMsg;
    private List<DataBean> data;

    public static ExchangeRateBean objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeRateBean.class);
    }

    /**
     * Parses str with org.json, takes the value under key as a string and lets Gson parse that. If
     * str is not valid JSON or the key is absent, the JSONException is caught, its stack trace is
     * printed and null is returned, so callers must check for null. Errors thrown by Gson itself
     * are not JSONException and pass through to the caller.
     */
    public static ExchangeRateBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), ExchangeRateBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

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

    public static class DataBean {

        private String baseCurrencyCode;
        private String baseAmount;
        private String cnyAmount;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Uses the same two-step lookup as the outer class, applied to one DataBean, and returns
         * null on a JSONException in the same way.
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

        public String getBaseCurrencyCode() {
            return baseCurrencyCode;
        }

        public void setBaseCurrencyCode(String baseCurrencyCode) {
            this.baseCurrencyCode = baseCurrencyCode;
        }

        public String getBaseAmount() {
            return baseAmount;
        }

        public void setBaseAmount(String baseAmount) {
            this.baseAmount = baseAmount;
        }

        public String getCnyAmount() {
            return cnyAmount;
        }

        public void setCnyAmount(String cnyAmount) {
            this.cnyAmount = cnyAmount;
        }
    }
}
