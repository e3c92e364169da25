/*
 * Binds the billing fragment's views: it finds R.id.tab_bar and R.id.pager in the source through
 * the finder and casts them into the target's tab bar and pager fields.
 */
package drug.vokrug.activity.billing;

import android.view.View;

import butterknife.Views;

import fr.im.R;

public class BillingFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.billing.BillingFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tab_bar);
    target.tabBar = (drug.vokrug.activity.billing.TabsView) view;
    view = finder.findById(source, R.id.pager);
    target.pager = (androidx.viewpager.widget.ViewPager) view;
  }
}
