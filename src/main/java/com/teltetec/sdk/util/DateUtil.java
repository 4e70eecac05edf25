package com.teltetec.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类型。
 */
public class DateUtil {
	
	/**
	 * Formats wall-clock milliseconds with the given pattern, in the device's time zone.
	 */
	public static String transferLongToDate(String format, long millis) {
		// An invalid pattern throws IllegalArgumentException. A new formatter per call means none
		// is shared between threads.
		return new SimpleDateFormat(format).format(new Date(millis));
	}
}
