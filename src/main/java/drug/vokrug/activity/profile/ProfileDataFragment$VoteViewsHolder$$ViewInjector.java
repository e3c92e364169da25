/*
 * Binds the vote bar views to VoteViewsHolder's fields by id through butterknife's Finder. The
 * holder's constructor calls Views.inject and then reads the layout params of upBar and downBar at
 * once, so both ids must be present in the layout.
 */
package drug.vokrug.activity.profile;

import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class ProfileDataFragment$VoteViewsHolder$$ViewInjector {
  public static void inject(final Finder finder, final ProfileDataFragment.VoteViewsHolder target, Object source) {
    target.votes = finder.findById(source, R.id.votes);
    target.downBar = finder.findById(source, R.id.profile_vote_down_bar);
    target.downButton = (TextView) finder.findById(source, R.id.profile_vote_down_btn);
    target.downCounter = (TextView) finder.findById(source, R.id.profile_vote_down_counter);
    target.upButton = (TextView) finder.findById(source, R.id.profile_vote_up_btn);
    target.upCounter = (TextView) finder.findById(source, R.id.profile_vote_up_counter);
    target.upBar = finder.findById(source, R.id.profile_vote_up_bar);
  }
}
