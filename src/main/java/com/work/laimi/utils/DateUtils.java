/*
 * Parses text into a Date using a pattern the caller gives, with the China locale; DATE_FORMAT
 * offers a day pattern for those calls.
 */
package com.work.laimi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    // the callers catch nothing: an unparsable text gives null
    public static Date parseDate(String text, String format) {
        try {
            // Each call makes its own formatter, so calls never share SimpleDateFormat's mutable
            // state; only ParseException is caught.
            return new SimpleDateFormat(format, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
