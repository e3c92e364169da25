/*
 * Finds the badge image and label by resource id in source and assigns them to BadgeView's fields,
 * with casts to ImageView and TextView.
 */
package drug.vokrug.activity.profile.badges;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class BadgeView$$ViewInjector {
  public static void inject(Views.Finder finder, BadgeView target, Object source) {
    target.badgeImage = ((ImageView)finder.findById(source, R.id.badge_image));
    target.label = ((TextView)finder.findById(source, R.id.label));
  }
}
