package drug.vokrug.utils.day.splitter;

import java.util.Calendar;

/**
 * Per-thread Calendar in the default time zone and locale, used by groupByDay.
 */
final class DaySplitter$1 extends ThreadLocal<Calendar> {
    @Override
    protected Calendar initialValue() {
        return createCalendar();
    }

    protected Calendar createCalendar() {
        return Calendar.getInstance();
    }
}
