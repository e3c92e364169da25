/*
 * Looks up the badge cell's child views by resource id in source and assigns them to
 * BadgeItemView's package-private fields. The casts fail at once if the layout puts a different
 * view type under an id; noBadgeLabel and okIcon stay plain Views.
 */
package drug.vokrug.activity.profile.badges;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class BadgeItemView$$ViewInjector {
  public static void inject(Views.Finder finder, BadgeItemView target, Object source) {
    target.costView = ((TextView) finder.findById(source, R.id.cost));
    target.freeTextView = ((TextView)finder.findById(source, R.id.free_text));
    target.noBadgeLabel = finder.findById(source, R.id.label_no_badge);
    target.okIcon = finder.findById(source, R.id.ic_ok);
    target.badgeImage = ((ImageView) finder.findById(source, R.id.img));
  }
}
