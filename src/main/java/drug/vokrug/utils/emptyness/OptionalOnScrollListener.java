package drug.vokrug.utils.emptyness;

import android.widget.AbsListView;

/**
 * No-op callbacks, so subclasses override only the ones they need.
 */
public class OptionalOnScrollListener implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
