/*
 * Fills PairLabelView's two label fields by looking up their view ids in the given source. It is
 * reached through Views.inject.
 */
package drug.vokrug.activity.profile.view;

import butterknife.Views;

public class PairLabelView$$ViewInjector {
 /**
  * If either id is missing from source, findById decides the result, so a label field may be left
  * unset.
  */
 public static void inject(Views.Finder finder, final drug.vokrug.activity.profile.view.PairLabelView target, Object source) {
    target.secondaryLabel = (android.widget.TextView) finder.findById(source, fr.im.R.id.label_2);
    target.primaryLabel = (android.widget.TextView) finder.findById(source, fr.im.R.id.label_1);
  }
}
