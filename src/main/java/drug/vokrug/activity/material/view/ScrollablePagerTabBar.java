/*
 * Horizontally scrolling tab strip for a ViewPager, where tabs keep their natural width inside an
 * inner LinearLayout. A tap switches pages, or on the current page scrolls an IScrollable fragment
 * to its start, and titles that wrap shrink to the dip12 size. On each page change the selected
 * tab is marked and scrolled into view, keeping a 48 dp margin from either edge, and a single-page
 * bar is hidden.
 */
package drug.vokrug.activity.material.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

public class ScrollablePagerTabBar extends HorizontalScrollView {

    /**
     * Margin in pixels, converted from 48 dp, that setSelection keeps between the selected tab and
     * the visible edges.
     */
    private final int diff;
    /**
     * Sole child of the scroll view; every tab view is added here.
     */
    private final LinearLayout tabs;

    public ScrollablePagerTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        setHorizontalScrollBarEnabled(false);
        diff = Utils.dp(48, getContext());
    }

    public void init(final SimpleFragmentPagerAdapter adapter, final ViewPager pager) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        final float dimen = context.getResources().getDimension(R.dimen.dip12);
        for (int i = 0; i < adapter.getCount(); i++) {
            final CharSequence title = adapter.getPageTitle(i);
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.material_tab_tem, null);
            final TextView child = (TextView) view.findViewById(R.id.tab_title);
            child.setText(title);
            AnimationUtils.executeBeforeDraw(child, new Runnable() {
                @Override
                public void run() {
                    if (child.getLineCount() > 1) {
                        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);
                    }
                }
            });
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabClicked(pager, index, adapter);
                }
            });
            tabs.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        pager.addOnPageChangeListener(new OptionalPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // Posting to the tabs container defers the selection until work already queued on
                // the main thread has run, such as a pending layout, so child positions are
                // current.
                tabs.post(new Runnable() {
                    @Override
                    public void run() {
                        setSelection(position);
                    }
                });
            }
        });
        setSelection(0);
        if (adapter.getCount() == 1) {
            setVisibility(GONE);
        }
    }

    private static void tabClicked(ViewPager pager, int index, SimpleFragmentPagerAdapter adapter) {
        if (pager.getCurrentItem() == index) {
            Fragment correctFragment = adapter.getCorrectFragment(pager.getCurrentItem());
            if (correctFragment instanceof IScrollable) {
                ((IScrollable) correctFragment).scrollToBegin();
            }
        } else {
            pager.setCurrentItem(index);
        }
    }

    private void setSelection(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View child = tabs.getChildAt(i);
            boolean selected = i == position;
            child.setSelected(selected);

            // The scroll math uses positions relative to the visible area. With diff 96 px, width
            // 720, scrollX 0 and a tab spanning 650 to 850, the left edge is fine, but 850 - 720 +
            // 96 = 226 > 0, so the bar scrolls to 226 and the tab's right edge sits 96 px from the
            // view's right edge. A tab starting at 300 with scrollX 400 is 100 px past the left
            // side, so the bar scrolls to 300 - 96 = 204.
            if (selected) {
                int childRight = child.getRight();
                int childLeft = child.getLeft();
                int scrollX = getScrollX();
                int right = childRight - scrollX;
                if (childLeft - scrollX < diff) {
                    int newScroll = childLeft - diff;
                    scrollTo(newScroll, 0);
                } else if (right - getWidth() + diff > 0) {
                    int newScroll = getScrollX() + (right - getWidth() + diff);
                    scrollTo(newScroll, 0);
                }
            }
        }
    }
}
