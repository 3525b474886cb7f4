/*
 * Serialises any object to JSON through one shared Gson instance, which Gson allows across
 * threads.
 */
package com.work.laimi.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
