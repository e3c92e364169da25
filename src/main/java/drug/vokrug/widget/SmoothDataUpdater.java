/*
 * Keeps a list's top visible row in place when its adapter's data changes. onBeforeChange records
 * the id and pixel offset of the first visible item. The data then changes, and restoreTopItem
 * scrolls back to that id at that offset. update runs all three steps with a new list, while as a
 * wall watcher the storage calls onBeforeChange and onAfterChange around its own change.
 */
package drug.vokrug.widget;

import android.widget.AbsListView;

import java.util.List;

import drug.vokrug.system.WallMessagesStorage;

/**
 * Puts new data into a list's adapter without making the list jump: the item on top of the list
 * before the change stays on top, at the same offset, after it.
 */
public class SmoothDataUpdater<T extends OrangeMenu.Identifiable> implements WallMessagesStorage.Watcher {

    private final BaseAdapter<T> adapter;
    private final AbsListView list;
    /**
     * -1 means there is nothing to restore: the list was empty or at its very top.
     */
    private long topItemId = -1;
    private int topItemOffset;

    private SmoothDataUpdater(BaseAdapter<T> adapter, AbsListView list) {
        this.adapter = adapter;
        this.list = list;
    }

    public static <T extends OrangeMenu.Identifiable> SmoothDataUpdater<T> create(BaseAdapter<T> adapter, AbsListView list) {
        return new SmoothDataUpdater<T>(adapter, list);
    }

    public void update(List<T> items) {
        onBeforeChange();
        adapter.setItems(items);
        restoreTopItem();
    }

    @Override
    public void onBeforeChange() {
        int first = list.getFirstVisiblePosition();
        // Only a list scrolled away from its start is restored. A first visible position of 0
        // whose first child has a top of -12 counts as scrolled, but a top of 0 does not.
        boolean scrolled = list.getChildCount() > 0 && first < adapter.getCount() && (first > 0 || list.getChildAt(0).getTop() < 0);
        topItemId = scrolled ? adapter.getItemId(first) : -1;
        topItemOffset = scrolled ? list.getChildAt(0).getTop() : 0;
    }

    @Override
    public void onAfterChange(WallMessagesStorage.Wall wall) {
        adapter.notifyDataSetChanged();
        restoreTopItem();
    }

    private void restoreTopItem() {
        if (topItemId == -1) {
            return;
        }
        // Searches by id because the item may have moved. If it is gone, the list stays where the
        // adapter change left it.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == topItemId) {
                list.setSelectionFromTop(i, topItemOffset);
                return;
            }
        }
    }
}
