/*
 * Generated view binding for the profile action bar holder: finds the subtitle text view, the
 * avatar view and the title label in the inflated custom layout and stores them in the holder.
 */
package drug.vokrug.activity.profile;

import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.profile.view.ActionBarAvaView;
import drug.vokrug.activity.profile.view.PairLabelView;

import fr.im.R;

public class ActionBarViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.profile.ActionBarViewHolder target, Object source) {
    target.subtitleView = (TextView) finder.findById(source, R.id.ab_profile_subtitle);
    target.avaView = (ActionBarAvaView) finder.findById(source, R.id.ab_profile_ava);
    target.primaryLabel = (PairLabelView) finder.findById(source, R.id.ab_profile_title);
  }
}
