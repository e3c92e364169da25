/*
 * Binds the tab group and pager of SearchParametersFragment by looking up their view ids in the
 * given source and filling the target's fields.
 */
package drug.vokrug.activity.search;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.Views;

import fr.im.R;

public class SearchParametersFragment$$ViewInjector
{
  public static void inject(Views.Finder finder, SearchParametersFragment target, Object source)
  {
      target.tabBar = (RadioGroup) finder.findById(source, R.id.tab_bar);
      target.pager = (ViewPager) finder.findById(source, R.id.pager);
  }
}
