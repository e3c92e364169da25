/*
 * Looks up the view with id drawer in the source and assigns it to the activity's package-private
 * drawerLayout field, cast to DrawerLayout.
 */
package drug.vokrug.activity.moderation;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;

import butterknife.Views;

import fr.im.R;

public class ModerationActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.moderation.ModerationActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.drawer);
    target.drawerLayout = (DrawerLayout) view;
  }
}
