/*
 * Binds MyProfileDataFragment's view fields to the views of an inflated layout, looking each one
 * up by its id in source through the Finder.
 */
package drug.vokrug.activity.profile;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.activity.profile.view.BigAvaView;
import drug.vokrug.views.CallbackScrollView;

import fr.im.R;

public class MyProfileDataFragment$$ViewInjector {
  /**
   * Each cast assumes the view under that id has that type, and a mismatch throws
   * ClassCastException here. shadowView and avaWindow are kept as plain Views.
   */
  public static void inject(Views.Finder finder, final MyProfileDataFragment target, Object source) {
    target.statusView = (TextView) finder.findById(source, R.id.profile_status);
    target.scrollView = (CallbackScrollView) finder.findById(source, R.id.scroll);
    target.shadowView = finder.findById(source, R.id.shadow);
    target.badgeView = (BadgeView) finder.findById(source, R.id.badge);
    target.avaWindow = finder.findById(source, R.id.ava_window);
    target.bigAva = (BigAvaView) finder.findById(source, R.id.profile_big_ava);
    target.dataRoot = (LinearLayout) finder.findById(source, R.id.data_root);
  }
}
