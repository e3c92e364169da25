/*
 * Watches scroll events on a RecyclerView and runs loader callbacks when the visible window nears
 * either end of the adapter's items. On each scroll it counts the items after the last visible one
 * and the first visible position, then runs the matching Action when that count is within its
 * threshold. Nothing records that a callback already fired, so it runs again on every scroll event
 * inside the zone.
 */
package drug.vokrug.activity.material.main.search.strategy;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Action;

public class DataLoaderScrollListener extends RecyclerView.OnScrollListener{

    /**
     * With 50 items and position 47 last visible, 49 - 47 = 2, which is within this default, so
     * the end action runs.
     */
    public static final int ITEMS_BEFORE_END = 2;
    public static final int ITEMS_BEFORE_START = 0;

    private final LinearLayoutManager layoutManager;
    private final RecyclerView recycler;
    private final Action scrollToEnd;
    private final int itemsCountBeforeEnd;
    private final Action scrollToStart;
    private final int itemsCountBeforeStart;

    public DataLoaderScrollListener(LinearLayoutManager layoutManager, RecyclerView recycler, Action scrollToEnd, Action scrollToStart) {
        this(layoutManager, recycler, scrollToEnd, ITEMS_BEFORE_END, scrollToStart, ITEMS_BEFORE_START);
    }

    public DataLoaderScrollListener(LinearLayoutManager layoutManager, RecyclerView recycler, Action scrollToEnd, int itemsCountBeforeEnd,
                                    Action scrollToStart, int itemsCountBeforeStart) {
        this.layoutManager = layoutManager;
        this.recycler = recycler;
        this.scrollToEnd = scrollToEnd;
        this.itemsCountBeforeEnd = itemsCountBeforeEnd;
        this.scrollToStart = scrollToStart;
        this.itemsCountBeforeStart = itemsCountBeforeStart;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Uses the stored recycler, not the callback argument. With an empty adapter the last
        // visible position is NO_POSITION (-1), so (0 - 1) - (-1) = 0 and the end action still
        // runs.
        if (((recycler.getAdapter().getItemCount() - 1) - layoutManager.findLastVisibleItemPosition()) <= itemsCountBeforeEnd) {
            if(scrollToEnd != null) try {
                scrollToEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (layoutManager.findFirstVisibleItemPosition() <= itemsCountBeforeStart) {
            if(scrollToStart != null) try {
                scrollToStart.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
