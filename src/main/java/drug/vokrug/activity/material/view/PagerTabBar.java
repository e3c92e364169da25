/*
 * Tab strip for a ViewPager that splits its width evenly, with one tab per page. Tapping a tab
 * switches to its page; if that page is already shown, its fragment is asked to scroll back to the
 * start when it implements IScrollable. A page change listener keeps only the current page's tab
 * marked selected, and the bar hides itself when there is exactly one page.
 */
package drug.vokrug.activity.material.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

public class PagerTabBar extends LinearLayout {

    public PagerTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(final SimpleFragmentPagerAdapter adapter, final ViewPager pager) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            final CharSequence title = adapter.getPageTitle(i);
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.material_tab_tem, null);

            final TextView child = (TextView) view.findViewById(R.id.tab_title);
            final float dimen = context.getResources().getDimension(R.dimen.dip12);
            // A title that wraps onto more than one line is shrunk to the dip12 size. The check
            // runs just before drawing, when the line count is known, and by then setText below
            // has already applied the title.
            AnimationUtils.executeBeforeDraw(child, new Runnable() {
                @Override
                public void run() {
                    if (child.getLineCount() > 1) {
                        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);
                    }
                }
            });
            child.setText(title);
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabClicked(pager, index, adapter);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the bar.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            addView(view, params);
        }
        pager.addOnPageChangeListener(new OptionalPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        // The first tab starts selected; with no pages nothing is selected and the bar stays
        // visible, since it hides only for exactly one page.
        setSelection(0);
        if (adapter.getCount() == 1) {
            setVisibility(GONE);
        }
    }

    private void tabClicked(ViewPager pager, int index, SimpleFragmentPagerAdapter adapter) {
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
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
