/*
 * Scroll view that reports offset changes, the most recent scroll direction and downward drags at
 * the top to registered listeners. onScrollChanged forwards each change and records its vertical
 * sign, which onTouchEvent hands to every listener when the finger lifts. While the view is at the
 * top and the finger is below where it went down, moves are intercepted from children and reported
 * as overscroll drags instead of reaching the superclass, so the content does not scroll.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class CallbackScrollView extends drug.vokrug.uikit.widget.callbackscrollview.CallbackScrollView {

    /**
     * 1 for a growing offset, -1 for a shrinking one, 0 for none; holds the sign of the latest
     * scroll change.
     */
    private int scrollDirection;
    private List<OnScrollChangedListener> scrollListeners;
    private float touchStartY;

    public CallbackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollListeners = new ArrayList<OnScrollChangedListener>();
        setSmoothScrollingEnabled(true);
    }

    public interface OnScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollDirection(int dir);

        void onOverscrollDrag(float dy);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener l) {
        scrollListeners.add(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            for (OnScrollChangedListener l : scrollListeners) {
                l.onScrollDirection(scrollDirection);
            }
        }
        boolean handled = dispatchDragEvent(ev);
        return !handled ? super.onTouchEvent(ev) : handled;
    }

    /**
     * Dispatch drag to listeners
     *
     * @return did we dispatch event or not
     */
    private boolean dispatchDragEvent(MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        boolean inProgress = false;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAtTop() && isDraggingDown(ev)) {
                    // Negative while dragging down: down at y 100 and finger now at 160 gives -60.
                    float dy = touchStartY - ev.getY();
                    for (OnScrollChangedListener l : scrollListeners) {
                        l.onOverscrollDrag(dy);
                    }
                    inProgress = true;
                }
                break;
        }
        return inProgress;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here too because a child may consume the down event, in which case
            // onTouchEvent never sees it.
            touchStartY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev) ||
                (ev.getActionMasked() != MotionEvent.ACTION_DOWN && isAtTop()
                        && ev.getActionMasked() == MotionEvent.ACTION_MOVE && isDraggingDown(ev));
    }

    private boolean isDraggingDown(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchStartY < ev.getY();
    }

    private boolean isAtTop() {
        return getScrollY() <= 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener scrollListener : scrollListeners) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
        int dscrolly = t - oldt;
        scrollDirection = dscrolly > 0 ? 1 : (dscrolly < 0 ? -1 : 0);
    }
}
