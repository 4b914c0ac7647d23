/*
 * Converts timestamp strings and date strings into display formats, and checks expiry against the
 * current clock. Each method builds its own SimpleDateFormat in the default time zone. The
 * millisecond formatters throw NumberFormatException on non-numeric input.
 */
package com.altenia.student.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

	public static String currentTimestamp() {
		// Yields a 14-digit string: four digits of year, then two each of month, day, hour, minute
		// and second.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date(System.currentTimeMillis());

		return formatter.format(date);
	}
	
	public static String formatTimestamp(String time) {
		String res;
		if (time == null) {
			res = "";
		} else {
			String time_new = time;			
			//10位的时间戳以秒为单位，补上"000"转为毫秒
			if (time.length() == 10) {
				time_new = time_new + "000";
			}
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Any other length is read as milliseconds as it stands, for example a 13-digit value.
			res = formatter.format(new Date(Long.parseLong(time_new))).toString();
		}
		return res;
	}
	
	/**
	 * Parses createtime as yyyy-MM-dd at local midnight, adds medecto as milliseconds, and returns
	 * false only when that sum is at or after now. For example, a medecto of 86400000 keeps a date
	 * valid until the next midnight. If the date cannot be parsed, the result stays true.
	 */
	public static boolean isExpired(String createtime, String medecto) {
		boolean result = true;
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date d1 = format.parse(createtime);
			System.out.println(d1.getTime());
			long diff = d1.getTime() + Long.parseLong(medecto);
			long diff_time = System.currentTimeMillis();
			System.out.println(diff);
			System.out.println(diff_time);
			if (diff >= diff_time) { //未过期
				result = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}		
		return result;
	}
	
	public static String formatMonthDay(String time) {
		String res;
		if (time == null) {
			res = "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("MM.dd");
			res = formatter.format(new Date(Long.parseLong(time))).toString();
		}
		return res;
	}

	public static String formatDateTimeMinutes(String time) {
		String res = "";
		if (!TextUtils.isEmpty(time)) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
			res = formatter.format(new Date(Long.parseLong(time))).toString();
		}
		return res;
	}
	
	public static String formatHourMinute(String time) {
		String res = "";
		if (!TextUtils.isEmpty(time)) {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			res = formatter.format(new Date(Long.parseLong(time))).toString();
		}
		return res;
	}
	
	public static int[] parseDateParts(String dateStr) {
		int[] resultParts = null;
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = format.parse(dateStr);
			
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			
			int year = cal.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so a March date yields 2 here, while the day stays
			// one-based.
			int month = cal.get(Calendar.MONTH);
			int day = cal.get(Calendar.DAY_OF_MONTH);
			
			resultParts = new int[] {year, month, day};
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Null when dateStr cannot be parsed.
		return resultParts;
	}
	
}
