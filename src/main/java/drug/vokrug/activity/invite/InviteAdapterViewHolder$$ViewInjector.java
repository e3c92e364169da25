/*
 * Fills each view field of an InviteAdapterViewHolder by looking up its id in the given source
 * through the Butter Knife finder and casting the result to the field's type. costContainer is the
 * view the adapter puts the click listener on, and costText is the label inside it.
 */
package drug.vokrug.activity.invite;

import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

public class InviteAdapterViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, final InviteAdapterViewHolder target, Object source) {
        target.costText = (TextView) finder.findById(source, R.id.cost_text_text);
        target.registerText = (TextView) finder.findById(source, R.id.register_text);
        // Kept as a plain View because it only needs a click listener.
        target.costContainer = finder.findById(source, R.id.cost_text);
        target.title = (TextView) finder.findById(source, R.id.text);
        target.subText = (TextView) finder.findById(source, R.id.sub_text);
        target.avatar = (AvatarView) finder.findById(source, R.id.image);
    }
}
