package com.ht.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Steps of time by level: a DateType's ordinal (year, month, day), or DAILY's plus one for hours.
 */
public class DateUtil {
	private static final int[] FIELDS = { Calendar.YEAR, Calendar.MONTH,
			Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY };

	/**
	 * The start of the step of that level that holds date.
	 */
	public static Date truncate(int level, Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		for (int i = level + 1; i < FIELDS.length; i++) {
			calendar.set(FIELDS[i], FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
		}
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * period(dateType, date): the start of the year, month or day that holds date, and the next one's
	 * start.
	 */
	public static Date[] period(DateType dateType, Date date) {
		Date startTime = truncate(dateType.ordinal(), date);
		return new Date[] { startTime, add(dateType.ordinal(), startTime, 1) };
	}

	public static Date add(int level, Date date, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(FIELDS[level], amount);
		return calendar.getTime();
	}
}
