/*
 * Fills the title, subtitle and avatar fields of an ActionBarViewHolder2 by looking each view up
 * by id in the given source through the finder and casting it to the field's type.
 */
package drug.vokrug.activity.profile;

import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.profile.view.ActionBarAvaView;
import drug.vokrug.activity.profile.view.PairLabelView;

import fr.im.R;

public class ActionBarViewHolder2$$ViewInjector {
    public static void inject(Views.Finder finder, final ActionBarViewHolder2 target, Object source) {
        target.title = (PairLabelView) finder.findById(source, R.id.ab_profile_title);
        target.subtitle = (TextView) finder.findById(source, R.id.ab_profile_subtitle);
        target.avatar = (ActionBarAvaView) finder.findById(source, R.id.ab_profile_ava);
    }
}
