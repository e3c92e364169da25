/*
 * Date arithmetic on the device clock and default time zone, plus one process-wide server time
 * offset. syncServerTime or setServerTimeOffset sets the offset, and getServerTime and
 * toServerTimeMillis read it.
 */
package drug.vokrug.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
	
	
	private static final TimeZone timeZone = TimeZone.getDefault();

	private static long serverTimeOffset = 0;
	
	public static long getCurrentDayIndex() {
		final long currentTime = System.currentTimeMillis();
		// Shifts the UTC millis by the zone offset before dividing by one day, so the index
		// changes at local midnight; with +3 h the shift is 10800000 ms.
		return (currentTime + timeZone.getOffset(currentTime)) / 86400000L;
	}
	
	/**
	 * Returns the days from today to the reference's day of year, wrapping into next year once it
	 * has passed. For example, today is day 360 of 365 and the reference is day 5: 365-360+1 gives
	 * 6, then 6+5-1 gives 10.
	 */
	public static int getDayOfYearDifference(Calendar referencePointCalendar) {
		Calendar now = Calendar.getInstance();
		int currentDayOfYear = now.get(Calendar.DAY_OF_YEAR);
		int currentYear = now.get(Calendar.YEAR);
		now.setTimeInMillis(referencePointCalendar.getTimeInMillis());
		now.set(Calendar.YEAR, currentYear);
		int newDayOfYear = now.get(Calendar.DAY_OF_YEAR);
		
		if (newDayOfYear >= currentDayOfYear) {
			return newDayOfYear - currentDayOfYear;
		} else {
			// 1. Day of year difference to the end of the year
			int endYearSubtract = now.getActualMaximum(Calendar.DAY_OF_YEAR) - currentDayOfYear + 1;
			// 2. Move to first day in next year and add accumulated difference with it
			now.roll(Calendar.YEAR, 1);
			return endYearSubtract + now.get(Calendar.DAY_OF_YEAR) - 1;
		}
	}

	/**
	 * Takes the year difference and subtracts one when this year's birthday month and day are
	 * still ahead.
	 */
	public static int getAgeInYears(Calendar birthday) {
		Calendar now = Calendar.getInstance();
		int maxAge = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
		
		if ((birthday.get(Calendar.MONTH) > now.get(Calendar.MONTH))
		 || (birthday.get(Calendar.MONTH) == now.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) {
			maxAge--;
		}
		
		return maxAge;
	}

	public static void syncServerTime(long time) {
		// The offset is local minus server time: a local clock 1000 ms ahead gives 1000, which
		// getServerTime then subtracts.
		serverTimeOffset = System.currentTimeMillis() - time;
	}

	public static long getServerTime() {
		return System.currentTimeMillis() - serverTimeOffset;
	}

	public static Date toServerDate(long timeMillis) {
		return new Date(toServerTimeMillis(timeMillis));
	}
	
	public static long toServerTimeMillis(long timeMillis) {
		return timeMillis + serverTimeOffset;
	}

	public static long getServerTimeOffset() {
		return serverTimeOffset;
	}

	public static void setServerTimeOffset(long offset) {
		TimeUtils.serverTimeOffset = offset;
	}
	
	private static ThreadLocal<Calendar> calendars = new ThreadLocal<Calendar>() {
		@Override
		protected Calendar initialValue() {
			return createCalendar();
		}

		protected Calendar createCalendar() {
			return Calendar.getInstance();
		}
	};

}
