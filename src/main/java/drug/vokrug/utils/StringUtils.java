/*
 * String helpers for user summaries, dates and letter case. The date formatters apply an optional
 * server-time shift from TimeUtils before formatting. They share a per-thread Calendar and a
 * single lazily built "H:mm" formatter guarded by the class lock. Month names come from the
 * default locale's DateFormatSymbols, and words such as "today" and "at" come from L10n.
 */
package drug.vokrug.utils;

import android.text.format.DateUtils;

import drug.vokrug.L10n;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.objects.business.UserInfo;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtils {

	/**
	 * Builds "(" plus the translated sex, then ", age", then ")"; the age part is dropped when
	 * getAge(true) is zero or negative.
	 */
	public static String formatUserShortInfo(UserInfo user) {
		int countDigits = 7; //с круглым скобками, запятой и пробелом
		
		final int age = user.getAge(true);

		final String sexString= user.isMale() 
									? L10n.translate("male_short") 
									: L10n.translate("female_short");
		// This is only the initial capacity; the builder grows for longer text.
		final StringBuilder builder = new StringBuilder(countDigits);
		builder
			.append("(")
			.append(sexString)
		;
		
		if (age > 0) {
			builder
				.append(", ")
				.append(String.format("%d", age))
			;
		}
		builder.append(")");
		
		return builder.toString();
	}

	/**
	 * The "sex age" pair of drug.vokrug.StringUtils for a stored user.
	 */
	public static String getSexAgePair(UserInfo user) {
		return drug.vokrug.StringUtils.getSexAgePair(user.getAge(true), user.isMale());
	}

	public static String getSexAgePair(BaseUserData user) {
		// Reads the age field directly, where the UserInfo overload calls getAge(true).
		return drug.vokrug.StringUtils.getSexAgePair(user.age, user.isMale());
	}

	/**
	 * Each thread gets its own Calendar because formatDayAndTime mutates it with setTime before
	 * reading it.
	 */
	private static final ThreadLocal<Calendar> calendarHolder = new ThreadLocal<Calendar>() {
		@Override
		protected Calendar initialValue() {
			return createCalendar();
		}

		protected Calendar createCalendar() {
			return Calendar.getInstance();
		}
	};

	/**
	 * Although it takes a full timestamp, only the time of day is returned.
	 */
	public static String formatDateTime(long timeInMillis, boolean serverTimeSet) {
		Date date = serverTimeSet ? TimeUtils.toServerDate(timeInMillis) : new Date(timeInMillis);
		return formatTimeOfDay(date);
	}
	
	public static String formatRelativeDate(long timeInMillis, boolean serverTimeSet) {
		Date date = serverTimeSet ? TimeUtils.toServerDate(timeInMillis) : new Date(timeInMillis);
		return formatDayAndTime(date);
	}	
	
	/**
	 * Returns the day and month only, using a fresh Calendar rather than the shared one.
	 */
	public static String formatTime(long timeInMillis, boolean serverTimeSet) {
		Calendar cal = Calendar.getInstance();
		long time = serverTimeSet ? TimeUtils.toServerTimeMillis(timeInMillis) : timeInMillis;
		cal.setTimeInMillis(time);
		return formatDayMonth(cal);
	}	
	
	/**
	 * Picks "today", or "yesterday" when adding one day (86400000 ms) lands on today, or else the
	 * day and month, and joins it with the time through the localized "at" format.
	 */
	private static String formatDayAndTime(Date date) {
		Calendar calendar = calendarHolder.get();
		calendar.setTime(date);
		return L10n.translateFormat("at", 
				DateUtils.isToday(date.getTime()) ? L10n.translate("today") : 
					(DateUtils.isToday(date.getTime() + 86400000L) ? L10n.translate("yesterday") : formatDayMonth(calendar)), 
				formatTimeOfDay(date));
	}
	
	/** Day and month of the time, with the month's short name (e.g. "5 Mar") when asked. */
	public static String getDayAndMonth(long timeInMillis, boolean serverTimeSet, boolean shortMonth) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(serverTimeSet ? TimeUtils.toServerTimeMillis(timeInMillis) : timeInMillis);
		return getDayAndMonth(cal, shortMonth);
	}

	public static String getDayAndMonth(Calendar calendar, boolean shortMonth) {
		// A null calendar falls through to formatDayMonth, which returns "".
		if (!shortMonth || calendar == null) {
			return formatDayMonth(calendar);
		}
		// Calendar.MONTH is zero-based, matching the index into the short-month array.
		return calendar.get(Calendar.DAY_OF_MONTH) + " " + new DateFormatSymbols().getShortMonths()[calendar.get(Calendar.MONTH)];
	}

	// Плохо, что предполгается переиспользование календаря без указания этого в плюрале
	public static String formatDayMonth(Calendar calendar) {
		if (calendar == null) {
			return "";
		}
		String day = String.format("%d", calendar.get(Calendar.DAY_OF_MONTH));
		String month = getMonthName(calendar);

		return day + ' ' + month;
	}
	
	private static String formatTimeOfDay(Date date) {
		if (date == null) {
			return null;
		}
		
		// The formatter is shared and SimpleDateFormat keeps mutable state, so both its lazy
		// creation and each format call run under the class lock; getTimeFormat is called only
		// from here.
		synchronized (StringUtils.class) {
			DateFormat timeFormat = getTimeFormat();
			return timeFormat.format(date);
		}
	}

	private static DateFormat timeFormat;
	
	private static DateFormat getTimeFormat() {
		if (timeFormat == null) {
			timeFormat = new SimpleDateFormat("H:mm");
		}
		return timeFormat;
	}	
	
	
	private static String getMonthName(Calendar cal) {
		int month = cal.get(Calendar.MONTH);
		String[] months = (new DateFormatSymbols()).getMonths();	
		return months[month];
	}

	public static String formatFullDate(Date date) {
		// The pattern gives a zero-padded day and month and a four-digit year, separated by dots.
		return new SimpleDateFormat("dd.MM.yyyy").format(date);
	} 

	/**
	 * Two nulls compare equal; null against a non-null string is false in either order.
	 */
	public static boolean equalsIgnoreCaseNullable(String str1, String str2) {
		if (str1 == null) {
			return str2 == null;
		}
		return str1.equalsIgnoreCase(str2);
	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	public static String capitalize(String str) {
		// Only the first character changes, e.g. "hello world" becomes "Hello world".
		if (str == null) throw new NullPointerException("string");
		if (str.equals("")) return "";
		return Character.toUpperCase(str.charAt(0)) + str.substring(1);
	}

	public static String decapitalize(String str) {
		return drug.vokrug.StringUtilsKt.decapitalize(str);
	}

	/**
	 * A text written in capitals as a title: the first character upper-case, the rest lower-case.
	 */
	public static String capitalizeCaps(String str) {
		// For example "MOSCOW" becomes "Moscow"; a null argument throws at toLowerCase.
		return capitalize(str.toLowerCase());
	}

	/**
	 * A date as the registration's birthday field shows it: in the localized pattern the field
	 * parses its input with.
	 */
	public static String dateToString(Date date) {
		return new SimpleDateFormat(L10n.localize("birthday_parse_regex")).format(date);
	}
}
