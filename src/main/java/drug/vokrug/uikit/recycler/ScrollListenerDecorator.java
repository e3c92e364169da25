/*
 * AbsListView scroll listener that forwards both callbacks to the wrapped listener and drops them
 * when it is null; subclasses can override a callback and call super to add behaviour while
 * keeping the forwarding.
 */
package drug.vokrug.uikit.recycler;

import android.widget.AbsListView;

public class ScrollListenerDecorator implements AbsListView.OnScrollListener {

    private final AbsListView.OnScrollListener decor;

    public ScrollListenerDecorator(AbsListView.OnScrollListener decor) {
        this.decor = decor;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(decor != null) {
            decor.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(decor != null) {
            decor.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
