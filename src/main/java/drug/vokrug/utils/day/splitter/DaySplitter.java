/*
 * Walks a list of timestamped items in order and groups consecutive items that share a calendar
 * year and day of year in the default-zone Calendar. When the day changes, applyGroup stamps the
 * finished group with its size and a 1-based index, and the last group is stamped after the loop.
 * Items on the same day but separated by another day form separate groups. The Calendar and the
 * scratch list are per-thread and reused across calls, so calls on different threads do not share
 * them.
 */
package drug.vokrug.utils.day.splitter;

import drug.vokrug.utils.Lists;

import java.util.Calendar;
import java.util.List;

/**
 * Разбивает список по календарным дням: каждому элементу задаётся
 * размер его группы и порядковый номер группы (начиная с 1).
 */
public class DaySplitter {

    private static final ThreadLocal<Calendar> calendarHolder = new CalendarHolder();

    private static final ThreadLocal<List<DateHolder>> listHolder = new ListHolder();

    public static void groupByDay(List<? extends DateHolder> dates) {
        List<DateHolder> group = listHolder.get();
        Calendar calendar = calendarHolder.get();
        group.clear();
        int lastDay = 0;
        int lastYear = 0;
        long groupIndex = 0;
        DateHolder previous = null;
        for (DateHolder date : dates) {
            calendar.setTimeInMillis(date.getTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_YEAR);
            // Year and day of year are both compared, so 1 January of two different years starts a
            // new group. previous is null only for the first item, which joins the empty group.
            // Example: items at Mon 10:00, Mon 18:00 and Tue 09:00 give sizes 2, 2, 1 and indices
            // 1, 1, 2.
            if ((year != lastYear ||
                    day != lastDay) && previous != null) {
                groupIndex++;
                applyGroup(group, groupIndex);
                group.clear();
                group.add(date);
            } else {
                group.add(date);
            }
            previous = date;
            lastYear = year;
            lastDay = day;
        }
        // An empty input leaves the group empty, so no item is touched.
        if (!group.isEmpty()) {
            applyGroup(group, ++groupIndex);
        }
    }

    private static void applyGroup(List<DateHolder> group, long groupIndex) {
        int size = group.size();
        for (DateHolder h : group) {
            h.setGroupSize(size);
            h.setGroupIndex(groupIndex);
        }
    }

    static final class CalendarHolder extends ThreadLocal<Calendar> {
        @Override
        protected Calendar initialValue() {
            return createCalendar();
        }

        protected Calendar createCalendar() {
            return Calendar.getInstance();
        }
    }

    static final class ListHolder extends ThreadLocal<List<DateHolder>> {
        @Override
        protected List<DateHolder> initialValue() {
            return createList();
        }

        protected List<DateHolder> createList() {
            return Lists.newList();
        }
    }
}
