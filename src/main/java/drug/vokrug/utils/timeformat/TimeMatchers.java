/*
 * Shared TimeMatcher instances that compare a millisecond timestamp with the current moment, using
 * the default time zone and locale of Calendar.getInstance. Each matcher fetches this thread's
 * Calendar already reset to now and reads the fields it needs for the current moment. It then
 * overwrites the calendar with the tested time and compares the same fields, so the reads must
 * come before setTimeInMillis.
 */
package drug.vokrug.utils.timeformat;

import android.text.format.DateUtils;

import java.util.Calendar;

public class TimeMatchers {
    /**
     * One Calendar per thread because the matchers mutate it; callers on different threads never
     * share one.
     */
    private static ThreadLocal<Calendar> threadCalendar = new ThreadLocal<Calendar>() {
        @Override
        protected Calendar initialValue() {
            return createCalendar();
        }

        protected Calendar createCalendar() {
            return Calendar.getInstance();
        }
    };

    public static final TimeMatcher SAME_DAY = new TimeMatcher() {
        @Override
        public boolean matches(long time) {
            Calendar now = getThreadCalendar();
            int yearNow = now.get(Calendar.YEAR);
            int monthNow = now.get(Calendar.MONTH);
            int dayNow = now.get(Calendar.DAY_OF_MONTH);
            now.setTimeInMillis(time);
            return yearNow == now.get(Calendar.YEAR) && monthNow == now.get(Calendar.MONTH) && dayNow == now.get(Calendar.DAY_OF_MONTH);
        }
    };
    public static final TimeMatcher YESTERDAY = new TimeMatcher() {
        @Override
        public boolean matches(long time) {
            // a time from yesterday, shifted one day forward, falls on today
            return SAME_DAY.matches(time + DateUtils.DAY_IN_MILLIS);
        }
    };

    /**
     * Only the week number is compared, not the year, and week numbering follows the calendar's
     * locale.
     */
    public static final TimeMatcher SAME_WEEK = new TimeMatcher() {
        @Override
        public boolean matches(long time) {
            Calendar now = getThreadCalendar();
            int weekNow = now.get(Calendar.WEEK_OF_YEAR);
            now.setTimeInMillis(time);
            return weekNow == now.get(Calendar.WEEK_OF_YEAR);
        }
    };

    public static final TimeMatcher SAME_YEAR = new TimeMatcher() {
        @Override
        public boolean matches(long time) {
            Calendar now = getThreadCalendar();
            int yearNow = now.get(Calendar.YEAR);
            now.setTimeInMillis(time);
            return yearNow == now.get(Calendar.YEAR);
        }
    };

    public static final TimeMatcher ANY = new TimeMatcher() {

        @Override
        public boolean matches(long time) {
            return true;
        }
    };

    static Calendar getThreadCalendar() {
        Calendar calendar = threadCalendar.get();
        // Reset on each fetch so the time left by an earlier match is not read as now.
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }
}
