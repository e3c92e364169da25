/*
 * A RecyclerView that calls its EndlessListListener once the visible range comes within 5 items of
 * the adapter's end, or within 5 of position 0 when the LinearLayoutManager uses reverse layout.
 * The constructor installs a single OnScrollListenerWrapper, and setOnScrollListener only changes
 * the delegate it forwards to. Auto-load starts disabled, so enableAutoLoad must be called before
 * the first callback, and the flag clears again each time the callback fires. Only
 * LinearLayoutManager and its subclasses are supported.
 */
package drug.vokrug.views.endless;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class EndlessRecyclerView extends RecyclerView {
    /**
     * Starts false, so nothing fires until enableAutoLoad is called.
     */
    boolean autoLoadEnabled = false;
    EndlessListListener listener;
    private OnScrollListenerWrapper scrollWrapper;

    /**
     * Static, with an explicit reference to the view, because it reads and clears the view's
     * listener and flag.
     */
    static class OnScrollListenerWrapper extends RecyclerView.OnScrollListener {
        final EndlessRecyclerView recyclerView;
        OnScrollListener delegate;


        OnScrollListenerWrapper(EndlessRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (delegate != null) {
                delegate.onScrolled(view, dx, dy);
            }

            if (recyclerView.listener != null && recyclerView.autoLoadEnabled) {
                LayoutManager manager = view.getLayoutManager();
                // Throws UnsupportedOperationException for any other layout manager, before the
                // cast below can fail.
                int firstVisiblePosition = recyclerView.getFirstVisiblePosition();
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                int lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                if (linearLayoutManager.getReverseLayout()) {
                    if (firstVisiblePosition < 5) {
                        recyclerView.autoLoadEnabled = false;
                        recyclerView.listener.onEndReached();
                    }
                } else {
                    // Example: with 20 items and last visible position 16, 16 > 15 fires the
                    // callback.
                    if (lastVisiblePos > view.getAdapter().getItemCount() - 5) {
                        recyclerView.autoLoadEnabled = false;
                        recyclerView.listener.onEndReached();
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (delegate != null) {
                delegate.onScrollStateChanged(recyclerView, newState);
            }
        }
    }

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollWrapper = new OnScrollListenerWrapper(this);
        // Registered once here; later setOnScrollListener calls replace only its delegate.
        super.setOnScrollListener(scrollWrapper);
    }


    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Passing null stops forwarding, but the auto-load checks keep running.
        this.scrollWrapper.delegate = l;
    }

    public void setEndlessListListener(EndlessListListener listener) {
        this.listener = listener;
    }

    public void enableAutoLoad() {
        this.autoLoadEnabled = true;
    }

    public void disableAutoLoad() {
        this.autoLoadEnabled = false;
    }

    public int getFirstVisiblePosition() {
        LayoutManager manager = getLayoutManager();

        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) manager;
            int x = linearManager.findFirstVisibleItemPosition();
            return x;
        }

        // With no layout manager set, manager is null and getClass throws a NullPointerException
        // instead.
        throw new UnsupportedOperationException(manager.getClass().getSimpleName()
                + " => this layout manager is not supported for endless recycler!");
    }
}
