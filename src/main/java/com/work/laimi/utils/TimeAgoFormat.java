/*
 * Turns a past Date into a Chinese relative-time label by measuring the milliseconds up to now and
 * picking the first range the gap falls into, from seconds up to years. The unit helpers divide
 * step by step, each step truncating.
 */
package com.work.laimi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgoFormat {
	private static final long MILLIS_PER_MINUTE = 60*1000;
	private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	private static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;
	private static final String SUFFIX_SECONDS_AGO = "秒前";
	private static final String SUFFIX_MINUTES_AGO = "分钟前";
	private static final String SUFFIX_HOURS_AGO = "小时前";
	private static final String SUFFIX_DAYS_AGO = "天前";
	private static final String SUFFIX_MONTHS_AGO = "月前";
	private static final String SUFFIX_YEARS_AGO = "年前";

	public static void main(String[] args) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
		String dateStr = "2013-11-11 18:35:35";
		System.out.println(timeAgo(sdf.parse(dateStr)));
	}

	public static String timeAgo(Date viewDate) {
		Date currentDate = new Date();
		long viewTimeMillis = viewDate.getTime();
		long currentTimeMillis = currentDate.getTime();
		long diff = currentTimeMillis - viewTimeMillis;

		// A gap under a minute, including a zero or negative gap from a future date, shows seconds
		// with a floor of 1, giving 1秒前.
		if (diff < MILLIS_PER_MINUTE) {
			long seconds = toSeconds(diff);
			return String.valueOf(seconds > 0 ? seconds : 1) + SUFFIX_SECONDS_AGO;
		}
		// From 45 minutes up to a day, hours are shown; 45 to 59 minutes truncate to 0 hours and
		// so read 1小时前.
		if (diff < 45 * MILLIS_PER_MINUTE) {
			long minutes = toMinutes(diff);
			return String.valueOf(minutes > 0 ? minutes : 1) + SUFFIX_MINUTES_AGO;
		}
		if (diff < MILLIS_PER_DAY) {
			long hours = toHours(diff);
			return String.valueOf(hours > 0 ? hours : 1) + SUFFIX_HOURS_AGO;
		}
		// Any gap of one to two days reads 昨天.
		if (diff < 2 * MILLIS_PER_DAY) {
			return "昨天";
		}
		if (diff < 30 * MILLIS_PER_DAY) {
			long days = toDays(diff);
			return String.valueOf(days > 0 ? days : 1) + SUFFIX_DAYS_AGO;
		}
		// Months count as 30 days each, so 100 days gives 3月前. From 336 days the label uses
		// 365-day years, so 336 to 364 days truncate to 0 and read 1年前.
		if (diff < 336 * MILLIS_PER_DAY) {
			long months = toMonths(diff);
			return String.valueOf(months > 0 ? months : 1) + SUFFIX_MONTHS_AGO;
		}
		long years = toYears(diff);
		return String.valueOf(years > 0 ? years : 1) + SUFFIX_YEARS_AGO;
	}

	private static long toSeconds(long date) {
		return date / 1000L;
	}

	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}

	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}

	private static long toDays(long date) {
		return toHours(date) / 24L;
	}

	private static long toMonths(long date) {
		return toDays(date) / 30L;
	}

	private static long toYears(long date) {
		return toDays(date) / 365L;
	}
}
