/*
 * A ViewPager that, whenever scrolling settles on a page with no finger down, marks the
 * PageFragment at that position as visible and every other PageFragment page as not visible. It
 * does this by always registering its own decorating page change listener, which passes events on
 * to any listener a caller sets. Touch events switch the flag that holds this back while the user
 * is touching the pager.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.utils.emptyness.PageChangeListenerDecorator;

/**
 * Класс, гарантирующий срабатывание prageSelected и устанавливающий всем фрагментам страниц visibly hint
 */
public class HardTiedViewPager extends ViewPager {
    public static final String TAG = HardTiedViewPager.class.getName();

    /**
     * False from touch-down until touch-up or cancel, so pages are not re-marked while a finger is
     * on the pager.
     */
    boolean swipeEnabled = true;

    private PageChangeListenerDecorator pageChangeListener = new PageChangeListenerDecorator(null) {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // An offset of 0 means the pager rests exactly on a page. This fires each time it does
            // so, not only when the page changes.
            if (positionOffset == 0 && swipeEnabled) {
                dispatchPageSelected(position);
            }
        }
    };

    public HardTiedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the decorator with no delegate, so visibility dispatch works even if no caller
        // ever sets a listener.
        setOnPageChangeListener(null);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The caller's listener becomes the delegate and the decorator stays registered. Passing
        // null removes only the caller's listener.
        pageChangeListener.setDelegate(listener);
        super.setOnPageChangeListener(pageChangeListener);
    }

    final void dispatchPageSelected(final int pos) {
        Log.d(TAG, "doDispatch" + pos);
        // Only the two fragment adapter types are handled. With any other adapter nothing is
        // marked.
        final PagerAdapter adapter = getAdapter();
        if (adapter instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter fpa = (FragmentPagerAdapter) adapter;
            for (int i = 0; i < fpa.getCount(); i++) {
                Fragment fragment = fpa.getItem(i);
                if (fragment instanceof PageFragment) {
                    ((PageFragment) fragment).setPageVisible(i == pos);
                }
            }
        } else if (adapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fpa = (FragmentStatePagerAdapter) adapter;
            for (int i = 0; i < fpa.getCount(); i++) {
                Fragment fragment = fpa.getItem(i);
                if (fragment instanceof PageFragment) {
                    ((PageFragment) fragment).setPageVisible(i == pos);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        updateSwipeState(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        updateSwipeState(ev);
        return super.onTouchEvent(ev);
    }

    private void updateSwipeState(MotionEvent ev) {
        // Masking removes the pointer index. Secondary-pointer down and up events therefore map to
        // separate actions and do not change the flag.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                swipeEnabled = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swipeEnabled = true;
                break;
        }
    }
}
