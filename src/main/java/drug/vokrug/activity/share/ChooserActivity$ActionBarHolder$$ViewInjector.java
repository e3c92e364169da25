/*
 * Binds the back button, title and subtitle of an ActionBarHolder to views in the action bar's
 * custom view, which the holder's constructor passes as source.
 */
package drug.vokrug.activity.share;

import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class ChooserActivity$ActionBarHolder$$ViewInjector {
  public static void inject(Finder finder, ChooserActivity.ActionBarHolder target, Object source) {
    target.backButton = finder.findById(source, R.id.back);
    target.titleView = (TextView) finder.findById(source, R.id.title);
    target.subtitleView = (TextView) finder.findById(source, R.id.subtitle);
  }
}
