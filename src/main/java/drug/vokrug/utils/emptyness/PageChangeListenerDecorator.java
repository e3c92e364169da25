package drug.vokrug.utils.emptyness;

import androidx.viewpager.widget.ViewPager;

/**
 * Hands every call on to the wrapped listener, when there is one; subclasses add to the calls
 * they override.
 */
public class PageChangeListenerDecorator implements ViewPager.OnPageChangeListener {
    private ViewPager.OnPageChangeListener listener;

    public PageChangeListenerDecorator(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setDelegate(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
