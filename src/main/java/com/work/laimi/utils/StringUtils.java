/*
 * True for null, empty or whitespace-only text, because the text is trimmed before its length is
 * checked.
 */
package com.work.laimi.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
