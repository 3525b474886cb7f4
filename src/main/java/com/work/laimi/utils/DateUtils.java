package com.work.laimi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static Date parseDate(String text, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(text);
    }
}
