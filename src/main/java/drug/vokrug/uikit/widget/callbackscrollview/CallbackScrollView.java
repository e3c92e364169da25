package drug.vokrug.uikit.widget.callbackscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom scroll view that exposes scroll callbacks as listeners.
 */

public class CallbackScrollView extends ScrollView {

    private List<OnScrollChangedListener> scrollListeners;

    /**
     * Convenience constructor for inflating from XML
     */
    public CallbackScrollView(Context context, AttributeSet atts) {
        super(context, atts);
        // Created before any listener can be added, so it is never null.
        scrollListeners = new ArrayList<>();
        setSmoothScrollingEnabled(true);
    }

    /**
     * Listener for when the scroll view has been scrolled.
     */
    public interface OnScrollChangedListener {
        /**
         * @param x new scroll X absolute position
         * @param y new scroll Y absolute position
         * @param oldX old scroll X absolute position
         * @param oldY old scroll Y absolute position
         */
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        // Duplicates are not filtered; the same listener added twice is called twice.
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The ScrollView's own handling runs first; listeners are then called in the order they
        // were added.
        super.onScrollChanged(x, y, oldX, oldY);
        for (OnScrollChangedListener listener : scrollListeners) {
            listener.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
