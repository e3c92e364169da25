package drug.vokrug.activity.billing;

import drug.vokrug.uikit.recycler.OptionalPageChangeListener;

class TabsView$PageListener extends OptionalPageChangeListener {
            
            TabsView$PageListener(TabsView tabsView){
                super();
                this.tabsView = tabsView;
            }
            
            /**
             * The checked listener is removed while checking, so the pager is not moved again. The
             * page position is used as the button id.
             */
            @Override
            public void onPageSelected(int position) {
                tabsView.setOnCheckedChangeListener(null);
                tabsView.check(position);
                tabsView.setOnCheckedChangeListener(tabsView.checkedListener);
            }
            
            final TabsView tabsView;
        }
