package drug.vokrug.utils.emptyness;

import android.widget.AbsListView;

/**
 * Hands every call on to the wrapped listener, when there is one; subclasses add to the calls
 * they override.
 */
public class ScrollListenerDecorator implements AbsListView.OnScrollListener {
    private final AbsListView.OnScrollListener listener;

    public ScrollListenerDecorator(AbsListView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
