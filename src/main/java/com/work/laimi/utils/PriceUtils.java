/*
 * Turns price text into a double, with 0 for null, blank or non-numeric text, so " 12.5 " gives
 * 12.5 and "abc" gives 0. Two aliases forward to the same parse, and getText returns a TextView's
 * trimmed text.
 */
package com.work.laimi.utils;

import android.widget.TextView;

public class PriceUtils {
    public static double toDouble(String price) {
        try {
            return price == null ? 0 : Double.parseDouble(price.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parsePrice(String price) {
        return toDouble(price);
    }

    public static double toNumber(String number) {
        return toDouble(number);
    }

    public static String getText(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }
}
