/*
 * A sticky-header list that asks its EndlessListListener for more rows once the last visible row
 * is within THRESHOLD rows of the end. A single flag stops repeat requests until onLoadingFinished
 * is called. The scroll listener that does the check sits on the parent class. Callers' scroll
 * listeners are held aside and are called first on every event.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import drug.vokrug.views.sticky.StickyListHeadersListView;

/**
 * A sticky-header list that asks its listener for more rows once scrolling comes within five rows
 * of the end; it asks again only after onLoadingFinished.
 */
public class StickyEndlessListView extends StickyListHeadersListView implements IScrollProvider {

    /**
     * Number of rows from the end at which loading starts.
     */
    private static final int THRESHOLD = 5;

    private EndlessListListener endlessListListener;
    private AbsListView.OnScrollListener outerScrollListener;
    /**
     * True from a load request until onLoadingFinished; while true, no further request is made.
     */
    private boolean loading;

    public StickyEndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed through super, because the override below only stores a caller's listener;
        // this way a caller can never replace the end check.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // With 50 rows, first visible row 40 and 6 visible rows, 46 > 45 and more is asked
                // for; with first visible row 39, 45 is not greater and nothing happens. An empty
                // list never asks.
                if (endlessListListener != null && !loading && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount > totalItemCount - THRESHOLD) {
                    // The flag is set before the call, so that a scroll event during onLoadMore
                    // does not ask again.
                    loading = true;
                    endlessListListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        outerScrollListener = listener;
    }

    public void setEndlessListListener(EndlessListListener listener) {
        endlessListListener = listener;
    }

    /**
     * Must follow each completed load, or no further onLoadMore will come.
     */
    public void onLoadingFinished() {
        loading = false;
    }

    /** Told by StickyEndlessListView when its rows near the end and more should be loaded. */
    public interface EndlessListListener {
        void onLoadMore();
    }
}
