/*
 * Lays out RecyclerView items in equal-width vertical columns, like a photo wall. The adapter must
 * implement ColumnSplitter. At attach, one ColumnInfo is created per column. Each layout pass
 * assigns every adapter position to a column by item id, then each column refills itself from its
 * remembered first item and top offset. A vertical scroll is passed to every column: each one adds
 * views in the scroll direction, shifts its views, and recycles those outside a window widened by
 * getScrollExtent. The manager reports the largest distance any column moved.
 */
package drug.vokrug.recycler;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout manager that allows to produce photo wall like layouts
 */

public class PhotoWallLayoutManager extends RecyclerView.LayoutManager
{
    /**
     * Implemented by the adapter. getColumnIndex must return 0 to getColumnCount()-1 for every
     * item id. The value getScrollExtent gives for t() widens the kept-view window above and
     * below.
     */
    public static interface ColumnSplitter
    {
        public int getColumnCount();

        public int getColumnIndex(long itemId);

        public int getScrollExtent(int columnWidth);
    }

    /**
     * Throws AssertionError whether or not JVM assertions are enabled, so a broken layout
     * invariant stops at once.
     */
    private static void checkTrue(boolean value)
    {
        if (value != true) { throw new AssertionError(); }
    }

    /**
     * Pairs an item's stable id with the adapter position used to fetch its view.
     */
    class AdapterItemInfo
    {
        final long itemId;
        final int position;

        public AdapterItemInfo(long itemId, int position)
        {
            this.itemId = itemId;
            this.position = position;
        }
    }

    /**
     * items holds every item of the column, in adapter order. views holds the attached slice, top
     * to bottom. The fields named first describe views.get(0), so views.get(k) shows
     * items.get(firstItemIndex + k). A null firstView means the column has nothing laid out.
     */
    class ColumnInfo
    {
        final int index;
        final List<AdapterItemInfo> items;
        final List<View> views;
        final PhotoWallLayoutManager layoutManager;
        View firstView;
        long firstItemId;
        int firstItemIndex;

        public ColumnInfo(PhotoWallLayoutManager layoutManager, int index)
        {
            this.layoutManager = layoutManager;
            this.items = new ArrayList<PhotoWallLayoutManager.AdapterItemInfo>();
            this.views = new ArrayList<View>();
            this.index = index;
        }

        /**
         * Returns 0 when the id is absent, so layout restarts from the column's first item if the
         * remembered item was removed.
         */
        private int indexOfItem(long itemId)
        {
            int count = items.size();
            for (int i = 0; i < count; i++) {
                if (items.get(i).itemId == itemId) {
                    return i;
                }
            }
            return 0;
        }

        private void offsetViews(int delta)
        {
            checkTrue(views.size() > 0);
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                view.offsetTopAndBottom(delta);
            }
        }

        // dir 0 adds the view below the given edge, any other value above it
        private int addViewToColumn(int bottom, View view, int dir)
        {
            // Integer division. For example, 1000 split into 3 columns gives 333 each, leaving 1
            // unused.
            int colWidth = layoutManager.s() / layoutManager.columns.size();
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            checkTrue(lp != null);
            PhotoWallLayoutManager.this.b(view);
            // Adding at the front for upward fills keeps views in top-to-bottom order.
            if (dir == 0) {
                views.add(view);
            } else {
                views.add(0, view);
            }
            // the other columns count as used width, so the view gets one column's width
            final int widthUsed = colWidth * (splitter.getColumnCount() - 1);
            PhotoWallLayoutManager.this.a(view, widthUsed, 0);
            int actualHeight = PhotoWallLayoutManager.this.f(view);
            int colLeft = index * colWidth;
            // With dir 0 the edge is a top: at edge 300 with height 120, the view spans 300..420.
            // Otherwise the edge is a bottom and the view spans 180..300. The caller advances its
            // edge by the returned height.
            if (dir == 0) {
                bottom = bottom + actualHeight;
                layoutManager.a(view, colLeft, bottom - actualHeight, colLeft + colWidth, bottom);
            } else {
                int top = bottom - actualHeight;
                layoutManager.a(view, colLeft, top, colLeft + colWidth, bottom);
            }

            return actualHeight;
        }

        /**
         * Returns the distance this column actually moved up, which is 0 when it has no views or
         * its heights sum below t().
         */
        int scrollDownBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state)
        {
            checkTrue(dy > 0);
            if (firstView == null) {
                return 0;
            }
            checkTrue(views.size() > 0);
            final int viewsCount = views.size();
            int viewsTotalHeight = 0;
            for (int i = 0; i < viewsCount; i++) {
                View view = views.get(i);
                int viewActualHeight = layoutManager.f(view);
                viewsTotalHeight += viewActualHeight;
            }
            if (viewsTotalHeight < PhotoWallLayoutManager.this.t()) {
                return 0; // the column fits into the view, nothing to scroll
            }
            final int firstViewHeight = PhotoWallLayoutManager.this.h(firstView);
            int viewsWholeHeight = viewsTotalHeight + firstViewHeight;
            // Confirms the attached views are contiguous: the first top plus all heights equals
            // the last view's bottom.
            checkTrue(viewsWholeHeight == PhotoWallLayoutManager.this.j(views.get(views.size() - 1)));
            int viewBottom = viewsWholeHeight;
            int viewBottomMax = getBottomEdge();
            // Fills past the bottom edge by dy, starting with the item after the last attached
            // one.
            int newViewBottom = fillColumn(recycler, viewBottom, firstItemIndex + views.size(), viewBottomMax + dy, 0);
            int miss = newViewBottom - dy;
            // Limits the move so the column bottom stops at t(). With t()=800, a filled bottom of
            // 1000 and dy 300, miss is 700 and dy drops to 200.
            if (miss < PhotoWallLayoutManager.this.t()) {
                dy -= (PhotoWallLayoutManager.this.t() - miss);
            }
            checkTrue(dy >= 0);
            offsetViews(-dy);
            recycleTopViews(recycler);
            return dy;
        }

        /**
         * Detaches views from the front while their bottom lies above getTopEdge(), advancing
         * firstItemIndex and firstItemId with each one.
         */
        private void recycleTopViews(RecyclerView.Recycler recycler)
        {
            int viewTopMin = getTopEdge();
            while (PhotoWallLayoutManager.this.j(firstView) < viewTopMin) {
                View first = views.remove(0);
                checkTrue(first == firstView);
                firstView = views.get(0);
                firstItemIndex++;
                firstItemId = items.get(firstItemIndex).itemId;
                PhotoWallLayoutManager.this.a(first, recycler);
            }
        }

        /**
         * Walks up from the last view, dropping views whose top is below getBottomEdge(). It stops
         * at the first view inside the window and leaves firstView unchanged.
         */
        private void recycleBottomViews(RecyclerView.Recycler recycler)
        {
            int viewBottomMax = getBottomEdge();
            for (int i = views.size() - 1; i >= 0; i--) {
                View view = views.get(i);
                if (PhotoWallLayoutManager.this.h(view) <= viewBottomMax) {
                    break;
                }
                views.remove(i);
                PhotoWallLayoutManager.this.a(view, recycler);
            }
        }

        /**
         * Takes a positive dy, moves views down, and returns the distance moved. At item 0 the
         * move is capped so the first view's top never goes below 0.
         */
        public int scrollUpBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state)
        {
            checkTrue(dy > 0);
            if (firstView == null) {
                return 0;
            }
            checkTrue(views.size() > 0);
            final int viewsCount = views.size();
            int viewsTotalHeight = 0;
            for (int i = 0; i < viewsCount; i++) {
                View view = views.get(i);
                int viewActualHeight = layoutManager.f(view);
                viewsTotalHeight += viewActualHeight;
            }
            if (firstItemIndex == 0 && PhotoWallLayoutManager.this.h(firstView) == 0 && viewsTotalHeight < PhotoWallLayoutManager.this.t()) {
                return 0; // already at the top and the column fits into the view
            }
            int viewTop = PhotoWallLayoutManager.this.h(firstView);
            int viewTopMin = getTopEdge();
            // Fills upward from the first view's top with earlier items, reaching dy beyond the
            // top edge.
            int newViewTop = fillColumn(recycler, viewTop, firstItemIndex - 1, viewTopMin - dy, 1);
            int miss = newViewTop + dy;
            // With a new top of -50 and dy 200, miss is 150, so dy becomes 50 and the first view
            // ends at top 0.
            if (miss > 0) {
                dy -= miss;
            }
            offsetViews(dy);
            checkTrue(PhotoWallLayoutManager.this.h(firstView) <= 0);
            recycleBottomViews(recycler);
            return dy;
        }

        /**
         * Rebuilds the attached views, keeping the previous first item and its top offset where
         * possible.
         */
        public void layoutColumn(RecyclerView.Recycler recycler, RecyclerView.State state)
        {
            views.clear();
            if (items.isEmpty()) {
                firstView = null;
                return;
            }
            // find first view to show
            long firstItemId = items.get(0).itemId;
            int firstTop = 0;
            if (firstView != null) {
                // If the column sat exactly at its top and the new first item has a larger id,
                // layout starts from that new item at 0. Otherwise it restores the remembered item
                // and offset.
                if (firstItemIndex == 0 && PhotoWallLayoutManager.this.h(firstView) == 0 && firstItemId > this.firstItemId) {
                    firstTop = PhotoWallLayoutManager.this.h(firstView);
                } else {
                    firstTop = PhotoWallLayoutManager.this.h(firstView);
                    firstItemId = this.firstItemId;
                }
            }
            checkTrue(firstTop <= 0);
            firstView = null;
            int newViewBottom = fillColumn(recycler, firstTop, indexOfItem(firstItemId), getBottomEdge(), 0);

            // Closes a gap below the column by moving content down. With t()=800 and a bottom of
            // 650, it scrolls up by 150, capped at the column's top.
            if (newViewBottom < PhotoWallLayoutManager.this.t()) {
                int delta = PhotoWallLayoutManager.this.t() - newViewBottom;
                scrollUpBy(delta, recycler, state);
            }
        }

        /**
         * Fills from startEdge toward endEdge in direction dir and returns the new outer edge. The
         * last view added may pass endEdge. Upward fills make each added view the first one;
         * downward fills set the first view only when none exists.
         */
        private int fillColumn(RecyclerView.Recycler recycler, int startEdge, int itemIndex, int endEdge,int dir)
        {
            if (dir == 0) {
                while (itemIndex < items.size() && startEdge < endEdge) {
                    AdapterItemInfo item = items.get(itemIndex);
                    View view = obtainView(recycler, item);
                    if (firstView == null) {
                        firstView = view;
                        firstItemId = item.itemId;
                        firstItemIndex = itemIndex;
                    }
                    startEdge += addViewToColumn(startEdge, view, 0);
                    itemIndex++;
                }
                View lastViewFilled = views.get(views.size() - 1);
                checkTrue(PhotoWallLayoutManager.this.j(lastViewFilled) == startEdge);
            } else {
                int newEndEdge = startEdge;
                while (itemIndex >= 0 && newEndEdge > endEdge) {
                    AdapterItemInfo item = items.get(itemIndex);
                    View view = obtainView(recycler, item);
                    firstView = view;
                    firstItemIndex = itemIndex;
                    firstItemId = item.itemId;
                    newEndEdge -= addViewToColumn(newEndEdge, view, 1);
                    itemIndex--;
                }
                checkTrue(newEndEdge == PhotoWallLayoutManager.this.h(firstView));
                startEdge = newEndEdge;
            }
            return startEdge;
        }

        private View obtainView(RecyclerView.Recycler recycler, AdapterItemInfo item)
        {
            // Looks the view up by the adapter position stored when the columns were rebuilt.
            return recycler.c(item.position);
        }

        /**
         * Returns the last view's bottom only when the column's final item is attached, otherwise
         * Integer.MAX_VALUE; an empty column also gives MAX_VALUE.
         */
        public int getBottom()
        {
            if (hasAllItemsInViews()) {
                View lastView = views.get(views.size() - 1);
                return layoutManager.j(lastView);
            } else {
                return Integer.MAX_VALUE;
            }
        }

        private boolean hasAllItemsInViews()
        {
            // Example: with 10 items, firstItemIndex 6 and 4 views, the last item is attached, so
            // this is true.
            return items.size() > 0 && items.size() == firstItemIndex + views.size();
        }

    }

    /**
     * One entry per splitter column, created at attach and cleared at detach.
     */
    final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    ColumnSplitter splitter;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams()
    {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally()
    {
        return false;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view)
    {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        adapter = recyclerView.getAdapter();
        // The adapter must be set before attach and must implement ColumnSplitter. The column
        // count is read only here.
        checkTrue(adapter != null);
        checkTrue(adapter instanceof ColumnSplitter);
        splitter = (ColumnSplitter) adapter;
        int columnsCount = splitter.getColumnCount();
        for (int i = 0; i < columnsCount; i++) {
            columns.add(new ColumnInfo(this, i));
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler)
    {
        super.onDetachedFromWindow(view, recycler);

        this.recyclerView = null;
        adapter = null;
        splitter = null;
        columns.clear();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        checkTrue(!state.a());
        checkTrue(recyclerView != null);
        // Item-to-column assignment is refreshed on every layout pass, before any column lays out.
        rebuildColumns();
        this.a(recycler);
        for (int i = 0; i < columns.size(); i++) {
            columns.get(i).layoutColumn(recycler, state);
        }
    }

    final int getBottomEdge()
    {
        // With t()=800 and an extent of 400, views are kept from -400 to 1200.
        int topEdge = t();
        return topEdge + splitter.getScrollExtent(topEdge);
    }

    final int getTopEdge()
    {
        return -splitter.getScrollExtent(t());
    }

    private void rebuildColumns()
    {
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo col = columns.get(i);
            col.items.clear();
        }
        // Walking positions in order keeps each column's items sorted by adapter position.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            long itemId = adapter.getItemId(i);
            int column = findColumnIndex(itemId);
            columns.get(column).items.add(new AdapterItemInfo(itemId, i));
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        checkTrue(dy != 0);
        // Up scrolls pass a negative dy; a dy of 0 fails the assertion.
        return (dy < 0) ? scrollUpBy(dy, recycler, state) : scrollDownBy(dy, recycler, state);
    }

    private int scrollDownBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        checkTrue(dy > 0);
        int consumed = 0;
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo column = columns.get(i);
            // Every column gets the full dy and moves on its own, so columns can end up moved by
            // different amounts.
            consumed = Math.max(consumed, column.scrollDownBy(dy, recycler, state));
        }
        return consumed;
    }

    private int scrollUpBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        checkTrue(dy < 0);
        int consumed = 0;
        dy = -dy;
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo column = columns.get(i);
            consumed = Math.max(consumed, column.scrollUpBy(dy, recycler, state));
        }
        // Columns work with a positive distance, so the result is negated back to RecyclerView's
        // sign for upward scrolls.
        return -consumed;
    }

    @Override
    public boolean canScrollVertically()
    {
        return true;
    }

    private int findColumnIndex(long itemId)
    {
        int index = splitter.getColumnIndex(itemId);
        checkTrue(index >= 0);
        checkTrue(index < columns.size());
        return index;
    }

    public int getLongestColumnHeight()
    {
        // Starts at 0, so with no columns the result is 0. Any column that still has unattached
        // items makes it Integer.MAX_VALUE.
        int totalHeight = 0;
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo column = columns.get(i);
            int columnHeight = column.getBottom();
            totalHeight = Math.max(totalHeight, columnHeight);
        }
        return totalHeight;
    }

}
