/*
 * A ViewPager that keeps its horizontal paging but also detects a mostly vertical drag and reports
 * it to the registered OnDragListeners instead of paging. onInterceptTouchEvent decides when a
 * drag starts: it records the raw start point and obtains a VelocityTracker. onTouchEvent then
 * sends offsets to the listeners. On release it calls onClose if the pointer ended at least
 * closingDistance from its start, and onCancel otherwise. The dragging and interceptBySuperPager
 * flags are shared by both methods and cleared when the gesture ends.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.utils.Utils;

import java.util.HashSet;
import java.util.Set;

public class MediaGalleryViewPager extends ViewPager {
    /**
     * This is the units argument of computeCurrentVelocity, so velocities are measured in pixels
     * per 100 ms.
     */
    public static final int VELOCITY_FACTOR = 100;

    public interface OnDragListener {
        /**
         * deltaX and deltaY are raw screen offsets from the start of the gesture, not from the
         * previous event.
         */
        void onDragEvent(float deltaX, float deltaY, int closingDistance);

        void onCancel();

        /**
         * Velocities are in pixels per 100 ms, truncated to int.
         */
        void onClose(int velocityX, int velocityY);
    }

    private float xInitial;
    private float yInitial;
    private float xCurrent;
    private float yCurrent;
    /**
     * Set in the constructor from Utils.dp(100, context). It is the release distance that
     * separates onClose from onCancel.
     */
    private int closingDistance;
    private int touchSlop;
    private boolean dragging = false;
    /**
     * Becomes true once the base pager claims the gesture. From then on, MOVE events go straight
     * to the base pager until onTouchEvent clears the flag at UP or CANCEL.
     */
    private boolean interceptBySuperPager = false;

    private VelocityTracker velocityTracker = null;

    private Set<OnDragListener> listeners = new HashSet<>();

    public MediaGalleryViewPager(Context context) {
        this(context, null);
    }

    public MediaGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        closingDistance = Utils.dp(100, context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // The base pager sees UP and CANCEL first so that its own gesture ends. A vertical drag
        // that is still running is ended here, and the event is not intercepted.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            interceptBySuperPager = callSuperOnInterceptTouchEvent(ev);
            if (dragging) {
                resetDragging();
                return false;
            }
            return interceptBySuperPager;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN that arrives while a drag is still flagged keeps the interception, so the
                // drag goes on in onTouchEvent.
                if (dragging)
                    return true;
                // Raw coordinates measure offsets on the screen, so they do not depend on how the
                // pages move during the drag.
                xInitial = ev.getRawX();
                yInitial = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if(interceptBySuperPager)
                    return callSuperOnInterceptTouchEvent(ev);
                if (dragging) {
                    velocityTracker.addMovement(ev);
                    return true;
                }
                // The adapter is expected to return Fragments here. While the current
                // PhotoFragment is scaling, the move is left to the child, so a pinch zoom is not
                // taken for a drag.
                if (getCurrentItem() >= 0) {
                    PagerAdapter pagerAdapter = getAdapter();
                    Fragment item = (Fragment) pagerAdapter.instantiateItem(this, getCurrentItem());
                    if (item instanceof PhotoFragment && ((PhotoFragment) item).isScaling()) {
                        return false;
                    }
                }
                final float yDiff = Math.abs(ev.getRawY() - yInitial);
                // Horizontal movement is halved, so the vertical movement only has to exceed half
                // of it. Example: dx 30 and dy 20 give xDiff 15 < 20, and the drag starts if
                // touchSlop is below 20.
                final float xDiff = Math.abs(ev.getRawX() - xInitial) * 0.5f;
                if (yDiff > xDiff && yDiff > touchSlop) {
                    dragging = true;
                    xCurrent = ev.getRawX();
                    yCurrent = ev.getRawY();
                    // Stops the ancestors from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // An existing tracker is reused and cleared rather than obtained again.
                    if (velocityTracker == null)
                        velocityTracker = VelocityTracker.obtain();
                    else
                        velocityTracker.clear();
                    return true;
                }
                // Remembers whether the base pager took the gesture, so later moves skip the
                // vertical check.
                return interceptBySuperPager = callSuperOnInterceptTouchEvent(ev);
            default:
                break;
        }
        return callSuperOnInterceptTouchEvent(ev);
    }

    private void resetDragging() {
        dragging = false;
        getParent().requestDisallowInterceptTouchEvent(false);
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * An IllegalArgumentException from the base implementation is treated as not intercepting.
     */
    private boolean callSuperOnInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Velocity on release is read for the pointer at this action index.
        int index = ev.getActionIndex();
        int pointerId = ev.getPointerId(index);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    velocityTracker.addMovement(ev);
                    float x = ev.getRawX() - xInitial;
                    float y = ev.getRawY() - yInitial;
                    for (OnDragListener l : listeners) {
                        l.onDragEvent(x, y, closingDistance);
                    }
                    // The last position is kept so the release distance can be computed at UP or
                    // CANCEL.
                    xCurrent = ev.getRawX();
                    yCurrent = ev.getRawY();
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // With no listeners, the release only ends the drag.
                    if (listeners.isEmpty()) break;
                    float x = xCurrent - xInitial;
                    float y = yCurrent - yInitial;
                    // Straight-line distance: offsets of 60 and 80 px give 100, which closes when
                    // closingDistance is 100 or less.
                    double distance = Math.sqrt(x * x + y * y);
                    if (distance >= closingDistance) {
                        velocityTracker.computeCurrentVelocity(VELOCITY_FACTOR);
                        float xVel = velocityTracker.getXVelocity(pointerId);
                        float yVel = velocityTracker.getYVelocity(pointerId);
                        for (OnDragListener l : listeners) {
                            l.onClose((int) xVel, (int) yVel);
                        }
                    } else {
                        for (OnDragListener l : listeners) {
                            l.onCancel();
                        }
                    }
                }
                break;
            default:
                return super.onTouchEvent(ev);
        }
        // Every UP and CANCEL reaches this point. The drag state and the base-pager flag are reset
        // before the base pager handles the event.
        resetDragging();
        interceptBySuperPager = false;
        return super.onTouchEvent(ev);
    }

    /**
     * Listeners are kept in a HashSet, so adding the same listener twice registers it once. The
     * iteration order is not defined.
     */
    public void addMoveListener(OnDragListener listener) {
        listeners.add(listener);
    }

    public void removeMoveListener(OnDragListener listener) {
        listeners.remove(listener);
    }
}
