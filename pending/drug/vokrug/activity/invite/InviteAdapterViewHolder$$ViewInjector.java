package drug.vokrug.activity.invite;

import android.widget.TextView;

import butterknife.Views$Finder;

import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

/**
 * costContainer (R.id.cost_text) is the clickable area, while costText (R.id.cost_text_text) holds
 * the label. title uses R.id.text, the id the adapter's base class also writes to.
 */
public class InviteAdapterViewHolder$$ViewInjector {
    public static void inject(Views$Finder finder, final InviteAdapterViewHolder target, Object source) {
        target.costText = (TextView) finder.a(source, R.id.cost_text_text);
        target.registerText = (TextView) finder.a(source, R.id.register_text);
        target.costContainer = finder.a(source, R.id.cost_text);
        target.title = (TextView) finder.a(source, R.id.text);
        target.subText = (TextView) finder.a(source, R.id.sub_text);
        target.avatar = (AvatarView) finder.a(source, R.id.image);
    }
}
