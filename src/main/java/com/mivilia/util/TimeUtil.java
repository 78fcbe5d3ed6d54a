package com.mivilia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time a signed request is made: as text, and that same text as Unix seconds for the signature.
 */
public class TimeUtil {

	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	/** Now, as "yyyy-MM-dd HH:mm:ss". */
	public static String getTime() {
		return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
	}

	/** The Unix seconds of a getTime() text; "0" when it isn't one. */
	public static String getRealTime(String time) {
		try {
			return String.valueOf(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime() / 1000);
		} catch (ParseException e) {
			return "0";
		}
	}
}
