/*
 * Fills a MainTabIndicator's four view fields by looking up their ids through butterknife's Finder
 * on the given source. It is reached from Views.inject in MainTabIndicator.onFinishInflate.
 */
package drug.vokrug.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class MainTabIndicator$$ViewInjector {
  public static void inject(final Finder finder, final MainTabIndicator injectee, Object source) {
    injectee.selectionIndicator = finder.findById(source, R.id.selection_indicator);
    injectee.icon = (ImageView)finder.findById(source, R.id.image);
    injectee.notificationBadge = finder.findById(source, R.id.notification);
    injectee.notificationText = (TextView)finder.findById(source, R.id.notification_text);
  }
}
