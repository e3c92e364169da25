package drug.vokrug.views;

/** Told by StickyEndlessListView when its rows near the end and more should be loaded. */
public interface StickyEndlessListView$EndlessListListener {
    void onLoadMore();
}
