/*
 * A frame that holds a ListView filling it and, above it, one floating header view. The user's
 * adapter is wrapped so that each group's first row carries its header inline in a WrapperView. On
 * each scroll, the inner listener first calls the caller's listener. It then asks the adapter for
 * the header of the top row and shows it as the floating header. The floating header is pushed up
 * once the next group's first row reaches it.
 */
package drug.vokrug.views.sticky;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A list whose rows come in groups (StickyListHeadersAdapter): each group's header stands above its
 * first row, and the header of the group at the top of the list floats there until the next
 * group's header pushes it out.
 */
public class StickyListHeadersListView extends FrameLayout {

    /**
     * Created in the constructor; all list calls in this class go to it.
     */
    private final ListView list;
    private StickyListHeadersAdapter adapter;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Null until the first header is shown; it is also passed back to the adapter as convertView
     * for reuse.
     */
    private View floatingHeader;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        // Added first, so the floating header, added later, draws on top of the rows.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Runs after the caller's listener on every scroll event.
                updateFloatingHeader(firstVisibleItem);
            }
        });
    }

    public ListView getWrappedList() {
        return list;
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        this.adapter = adapter;
        // A null adapter clears the list instead of wrapping null.
        list.setAdapter(adapter == null ? null : new WrappingAdapter(adapter));
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        list.addFooterView(view, data, isSelectable);
    }

    /** The listener gets the adapter's row view that was tapped, not the WrapperView around it. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener == null ? null
                : (parent, view, position, id) -> listener.onItemClick(parent, rowOf(view), position, id));
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        list.setOnItemLongClickListener(listener == null ? null
                : (parent, view, position, id) -> listener.onItemLongClick(parent, rowOf(view), position, id));
    }

    /**
     * Inline headers live in a WrapperView, whose child 0 is the adapter's own row view; any other
     * view, such as a footer, is passed through unchanged.
     */
    private static View rowOf(View view) {
        return view instanceof WrapperView ? ((WrapperView) view).getChildAt(0) : view;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setSelection(int position) {
        list.setSelection(position);
    }

    public void setEmptyView(View emptyView) {
        list.setEmptyView(emptyView);
    }

    private void updateFloatingHeader(int firstVisibleItem) {
        // Adapter positions start after the list's own header views; with two list headers, first
        // visible item 5 is adapter row 3.
        int position = firstVisibleItem - list.getHeaderViewsCount();
        // With no rows, or with a list header or footer at the top, there is no group to float, so
        // the header is hidden.
        if (adapter == null || list.getChildCount() == 0 || position < 0 || position >= adapter.getCount()) {
            if (floatingHeader != null) {
                floatingHeader.setVisibility(GONE);
            }
            return;
        }
        // When the adapter returns the same view it was given, it is only rebound and stays in
        // place.
        View header = adapter.getHeaderView(position, floatingHeader, this);
        if (header != floatingHeader) {
            if (floatingHeader != null) {
                removeView(floatingHeader);
            }
            // A view may have only one parent, so a header still held elsewhere, such as inside a
            // WrapperView, is detached before it is added here.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            addView(header);
            floatingHeader = header;
        }
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // Keeps the existing width and height and uses full width and wrapped height when none are
        // set.
        if (!(params instanceof LayoutParams)) {
            header.setLayoutParams(params == null
                    ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(params));
        }
        floatingHeader.setVisibility(VISIBLE);
        // Measured here so that its height is known for the push offset below; it is at most as
        // tall as the frame.
        measureChild(floatingHeader, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        long headerId = adapter.getHeaderId(position);
        int offset = 0;
        // The next group's header, once it reaches the floating one, pushes it up.
        for (int i = 1; i < list.getChildCount(); i++) {
            int next = position + i;
            // Past the adapter's rows (footers), no next group is looked for.
            if (next >= adapter.getCount()) {
                break;
            }
            if (adapter.getHeaderId(next) != headerId) {
                // With a 40-pixel header and the next group's row top at 25, the offset is -15; at
                // 60 it is min(0, 20) = 0 and the header stays put.
                offset = Math.min(0, list.getChildAt(i).getTop() - floatingHeader.getMeasuredHeight());
                break;
            }
        }
        floatingHeader.setTranslationY(offset);
    }

    /** Wraps each row in a WrapperView, with the group's header on the group's first row. */
    private static class WrappingAdapter extends BaseAdapter {
        /**
         * Rows, ids and view types all come from this adapter; only the views are wrapped.
         */
        private final StickyListHeadersAdapter adapter;

        WrappingAdapter(StickyListHeadersAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the wrapped adapter, so its notifyDataSetChanged reaches the list
            // directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        /**
         * The wrapped adapter's types are passed on, so each recycled wrapper holds a row of the
         * type the adapter expects as convertView.
         */
        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled wrapper is reused together with its current row and header children.
            WrapperView wrapper = convertView instanceof WrapperView
                    ? (WrapperView) convertView
                    : new WrapperView(parent.getContext());
            // The wrapper's current row is offered as convertView; update keeps it when the
            // adapter returns it.
            View item = adapter.getView(position, wrapper.getChildAt(0), wrapper);
            // With header ids [1, 1, 2], rows 0 and 2 start a group and get an inline header; row
            // 1 has none.
            boolean groupStart = position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
            // A wrapper that had a header offers it for reuse; rows inside a group get null, which
            // makes update drop the header.
            View header = groupStart ? adapter.getHeaderView(position, wrapper.getHeader(), wrapper) : null;
            wrapper.update(item, header);
            return wrapper;
        }
    }
}
