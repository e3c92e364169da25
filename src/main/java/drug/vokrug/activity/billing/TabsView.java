/*
 * A RadioGroup that serves as the tab bar of a ViewPager. setupTabs adds one radio button per
 * title, with each button's id equal to its page index, checks page 0 and links the group and the
 * pager in both directions. Each listener detaches the other side's listener while it moves that
 * side, so a tab check and a page change do not call each other back. The pager must already have
 * an adapter whose page count equals the number of titles.
 */
package drug.vokrug.activity.billing;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import drug.vokrug.utils.Utils;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;

import fr.im.R;

import java.util.List;

public class TabsView extends RadioGroup {

    public TabsView(Context context) {
        super(context);
    }

    public TabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    RadioGroup.OnCheckedChangeListener checkedListener;
    OptionalPageChangeListener pageListener;

    public void setupTabs(List<? extends CharSequence> tabs, ViewPager pager) {
        setupTabs(tabs, pager, true);
    }

    public void setupTabs(List<? extends CharSequence> tabs, ViewPager pager, boolean hideSingleTab) {
        final int count = tabs.size();
        // Throws when the counts differ, because tab ids are used directly as page indices.
        if (pager.getAdapter().getCount() != count) {
            throw new IllegalArgumentException("pager and tabs contains different count of children!");
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        int i = 0;
        for (CharSequence tab : tabs) {
            RadioButton child = (RadioButton) inflater.inflate(R.layout.tab_item, this, false);
            assert child != null;
            child.setText(tab);
            if (Utils.isRtl()) {
                // In right-to-left layouts the ids are mirrored: with 3 tabs the first title added
                // gets id 2 and the last gets id 0, so ids still match page indices.
                child.setId(count - 1 - i);
            } else {
                child.setId(i);
            }

            addView(child);
            i++;
        }
        // Checks the button with id 0 (page 0) before the listeners exist, so this initial check
        // does not move the pager.
        check(0);
        bindPager(pager);
        // A single tab is hidden unless the caller passes hideSingleTab as false.
        if (count == 1 && hideSingleTab) {
            setVisibility(View.GONE);
        }
    }

    private void bindPager(final ViewPager pager) {
        checkedListener = new CheckedListener(this, pager);
        pageListener = new PageListener(this);

        setOnCheckedChangeListener(checkedListener);
        pager.setOnPageChangeListener(pageListener);
    }

    static class CheckedListener implements RadioGroup.OnCheckedChangeListener {
        final ViewPager pager;

        CheckedListener(TabsView tabsView, ViewPager pager) {
            this.tabsView = tabsView;
            this.pager = pager;
        }

        final TabsView tabsView;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Removes the page listener while moving the pager, so the resulting page-selected
            // callback does not check the tab again.
            pager.setOnPageChangeListener(null);
            pager.setCurrentItem(checkedId, true);
            pager.setOnPageChangeListener(tabsView.pageListener);
        }
    }

    static class PageListener extends OptionalPageChangeListener {

        PageListener(TabsView tabsView){
            super();
            this.tabsView = tabsView;
        }

        @Override
        public void onPageSelected(int position) {
            // Removes the checked listener while checking the tab, so the check does not call
            // setCurrentItem on the pager again.
            tabsView.setOnCheckedChangeListener(null);
            tabsView.check(position);
            tabsView.setOnCheckedChangeListener(tabsView.checkedListener);
        }

        final TabsView tabsView;
    }
}
