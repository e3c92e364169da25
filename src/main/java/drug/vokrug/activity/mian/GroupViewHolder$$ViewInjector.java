/*
 * Binds a GroupViewHolder's title and count fields to the views with ids title and count found in
 * the given source.
 */
package drug.vokrug.activity.mian;

import butterknife.Views.Finder;

import fr.im.R;

public class GroupViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.mian.GroupViewHolder target, Object source) {
    target.title = (drug.vokrug.l10n.app.views.LocalizedTextView) finder.findById(source, R.id.title);
    target.count = (android.widget.TextView) finder.findById(source, R.id.count);
  }
}
