package drug.vokrug.utils.day.splitter;

import drug.vokrug.utils.Lists;

import java.util.List;

/**
 * Per-thread scratch list that holds the current day's items in groupByDay.
 */
final class DaySplitter$2 extends ThreadLocal<List<DateHolder>> {
    @Override
    protected List<DateHolder> initialValue() {
        return createList();
    }

    protected List<DateHolder> createList() {
        return Lists.newList();
    }
}
