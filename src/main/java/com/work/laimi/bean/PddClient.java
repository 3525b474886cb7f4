/*
 * Builds a request signature from a parameter map. The parameters are sorted by key, each key is
 * concatenated with its value, and the result is wrapped on both ends with client_secret. That
 * string is hashed with MD5 and returned as uppercase hex.
 */
package com.work.laimi.bean;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 拼多多式签名
 */
public class PddClient {

    public static String data_type = "JSON";
    public static String version = "V1";
    public static String client_secret = "";

    /**
     * 参数按键名排序，secret + k1v1k2v2... + secret 做 MD5，转大写
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder(client_secret);
        // The TreeMap copy sorts by key, so the signature does not depend on the caller's map
        // order. For example, {b=2, a=1} with secret S hashes the string Sa1b2S.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append(entry.getValue());
        }
        sb.append(client_secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            // BigInteger drops leading zero bytes, and %032x pads the result back to the full 32
            // hex digits of an MD5 digest.
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            // If the hash cannot be built, the error is printed and an empty signature is
            // returned; no exception is thrown.
            return "";
        }
    }
}
