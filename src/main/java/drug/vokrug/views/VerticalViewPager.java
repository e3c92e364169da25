/*
 * A ViewPager that pages vertically. A page transformer cancels the horizontal slide and moves
 * each page along Y instead. Touch events are remapped by swapping X and Y, scaled to the view's
 * size, before the base pager handles them.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager (Context context) {
        super (context);
        init ();
    }

    public VerticalViewPager (Context context, AttributeSet attrs) {
        super (context, attrs);
        init ();
    }

    public VerticalViewPager (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs);
        init ();
    }

    private void init () {
        setPageTransformer (true, new VerticalPageTransformer ());
        setOverScrollMode (OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage (View view, float position) {

            // position is the page's offset from the current page, in pages. Pages outside [-1, 1]
            // are made fully transparent.
            if (position < -1.0f) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha (0F);
            } else if (position <= 1.0f) { // [-1,1]
                view.setAlpha (1.0f);
                // Counteract the default slide transition
                view.setTranslationX (view.getWidth () * -position);
                //set Y position to swipe in from top
                float yPosition = position * view.getHeight ();
                // Example: at position -0.5, a 1000 px tall page gets a translationX that cancels
                // the base slide and a translationY of -500, so it sits half a page up.
                view.setTranslationY (yPosition);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha (0F);
            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapXY (MotionEvent ev) {
        float width = getWidth ();
        float height = getHeight ();

        // The coordinates are swapped with scaling. Example: in a view 400 wide and 800 tall, a
        // touch at (100, 400) becomes x = 400/800·400 = 200 and y = 100/400·800 = 200. The event
        // is changed in place and the same object is returned.
        float newX = (ev.getY () / height) * width;
        float newY = (ev.getX () / width) * height;

        ev.setLocation (newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {
        // The event is swapped for the base pager and then swapped back; applying the scaled swap
        // twice restores the original coordinates for the rest of the dispatch.
        boolean intercepted = super.onInterceptTouchEvent (swapXY (ev));
        swapXY (ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent (MotionEvent ev) {
        return super.onTouchEvent (swapXY (ev));
    }
}
