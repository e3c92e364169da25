/*
 * Binds the views of the profile layout to the package-private fields of ProfileDataFragment,
 * looking up each id in source through butterknife's Finder. ProfileDataFragment.onViewCreated
 * reaches it through Views.inject, before any of those fields is read.
 */
package drug.vokrug.activity.profile;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views.Finder;

import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.activity.profile.view.BigAvaView;
import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.views.CallbackScrollView;

import fr.im.R;

public class ProfileDataFragment$$ViewInjector {
  /**
   * Each lookup is cast to the field's type, so a layout view of another type makes the cast throw
   * ClassCastException; fields typed View accept any view.
   */
  public static void inject(final Finder finder, final ProfileDataFragment target, Object source) {
    target.avatar = (BigAvaView) finder.findById(source, R.id.profile_big_ava);
    target.scrollView = (CallbackScrollView) finder.findById(source, R.id.scroll);
    target.loader = (LoaderView) finder.findById(source, R.id.loader);
    target.addFriendButton = finder.findById(source, R.id.floating_button_add_friend);
    target.status = (TextView) finder.findById(source, R.id.profile_status);
    target.badge = (BadgeView) finder.findById(source, R.id.badge);
    target.dataRoot = (LinearLayout) finder.findById(source, R.id.data_root);
    target.searchNextButton = (Button) finder.findById(source, R.id.floating_button_search_next);
    target.avaWindow = finder.findById(source, R.id.ava_window);
    target.shadow = finder.findById(source, R.id.shadow);
    target.floatingButton = (FloatingActionButton) finder.findById(source, R.id.floating_button);
  }
}
