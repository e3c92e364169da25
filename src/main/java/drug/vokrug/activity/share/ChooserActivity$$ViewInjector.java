/*
 * Binds the tab bar, pager and save button of ChooserActivity to the views with matching ids,
 * found through the finder in source. It runs from Views.inject(this) in onCreate, after
 * setContentView.
 */
package drug.vokrug.activity.share;

import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.Views.Finder;

import drug.vokrug.activity.billing.TabsView;

import fr.im.R;

public class ChooserActivity$$ViewInjector {
  public static void inject(Finder finder, ChooserActivity target, Object source) {
    target.tabBar = (TabsView) finder.findById(source, R.id.tab_bar);
    target.pager = (ViewPager) finder.findById(source, R.id.pager);
    target.saveButton = (TextView) finder.findById(source, R.id.save);
  }
}
