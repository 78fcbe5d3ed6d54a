package com.mivilia.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time code of a code request: get() is the time now in seconds, zhuanhuan turns such a
 * code into its date and time text.
 */
public class TimetoDataUtil {

	public static String get() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** "yyyyMMddHHmmss" of the seconds in time; "" when time is not a number. */
	public static String zhuanhuan(String time) {
		try {
			return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(Long.parseLong(time.trim()) * 1000));
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
