/*
 * Twelve public string fields with no behavior, all null until assigned; names such as mch_id and
 * nonce_str keep their underscore spelling.
 */
package com.work.laimi.bean;

public class PayOpenVipWxBean {

    public String appid;
    public String signApp;
    public String mch_id;
    public String nonce_str;
    public String prepay_id;
    public String return_code;
    public String result_code;
    public String return_msg;
    public String trade_type;
    public String sign;
    public String timestamp;

    //二维码扫一扫用到
    public String qrCode;
}
