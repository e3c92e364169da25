package drug.vokrug.activity.billing;

import androidx.viewpager.widget.ViewPager;
import android.widget.RadioGroup;

class TabsView$CheckedListener implements RadioGroup.OnCheckedChangeListener {
            final ViewPager pager;

            TabsView$CheckedListener(TabsView tabsView, ViewPager pager) {
                this.tabsView = tabsView;
                this.pager = pager;
            }
            
            final TabsView tabsView;

            /**
             * The page listener is removed while the pager moves, so onPageSelected does not call
             * check back into the group. checkedId is used as the page index.
             */
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pager.setOnPageChangeListener(null);
                pager.setCurrentItem(checkedId, true);
                pager.setOnPageChangeListener(tabsView.pageListener);
            }
        }
