/*
 * Binds the pager title strip of a GenericViewPagerFragment to the view with id pager_indicator
 * found in the given source.
 */
package drug.vokrug.activity.mian;

import butterknife.Views.Finder;

import fr.im.R;

public class GenericViewPagerFragment$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.mian.GenericViewPagerFragment target, Object source) {
    target.titleStrip = (android.support.v4.view.DoubleColorPagerTitleStrip) finder.findById(source, R.id.pager_indicator);
  }
}
