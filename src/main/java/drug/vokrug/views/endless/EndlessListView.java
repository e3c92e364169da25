/*
 * A ListView that calls its EndlessListListener once scrolling comes within 5 items of the end, or
 * within 5 of the top when stacked from bottom. setOnScrollListener keeps the caller's listener as
 * a delegate behind an internal wrapper, which forwards each event first and then checks the
 * threshold. autoLoadEnabled is cleared when the callback fires and only enableAutoLoad sets it
 * again, so loading code must re-enable it after appending items. The flag is not kept in saved
 * view state.
 */
package drug.vokrug.views.endless;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.IScrollProvider;

public class EndlessListView extends ListView implements IScrollProvider {
    boolean autoLoadEnabled = true;
    OnScrollListener scrollListener;
    EndlessListListener listener;

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndlessListListener(EndlessListListener listener) {
        this.listener = listener;
        // Installs the wrapper even when no scroll listener was set earlier.
        this.setOnScrollListener(this.scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        this.scrollListener = l;
        // Wraps the given listener and requests more items once the scroll nears the end
        // (or the top when the list is stacked from bottom).
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (EndlessListView.this.scrollListener != null) {
                    EndlessListView.this.scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (EndlessListView.this.scrollListener != null) {
                    EndlessListView.this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (EndlessListView.this.listener != null && EndlessListView.this.autoLoadEnabled) {
                    if (EndlessListView.this.isStackFromBottom()) {
                        // When stacked from bottom, the end to load toward is the top, so
                        // positions near 0 trigger the request.
                        if (firstVisibleItem < 5) {
                            EndlessListView.this.autoLoadEnabled = false;
                            EndlessListView.this.listener.onEndReached();
                        }
                    } else if (firstVisibleItem + visibleItemCount > totalItemCount - 5) {
                        EndlessListView.this.autoLoadEnabled = false;
                        EndlessListView.this.listener.onEndReached();
                    }
                }
            }
        });
    }

    public void enableAutoLoad() {
        // Meant for the main thread, where the scroll callbacks read the flag.
        Assert.assertMainThread();
        this.autoLoadEnabled = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An IndexOutOfBoundsException during drawing is logged through CrashCollector and
        // swallowed instead of crashing the app.
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            CrashCollector.logThrowable(e);
        }
    }
}
