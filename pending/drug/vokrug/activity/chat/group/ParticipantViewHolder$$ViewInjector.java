/*
 * Fills the four view fields of a ParticipantViewHolder from the ids nick, after_nick, avatar and
 * admin in the given source, casting three to their view types.
 */
package drug.vokrug.activity.chat.group;

import android.widget.TextView;

import butterknife.Views$Finder;

import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

public class ParticipantViewHolder$$ViewInjector {
	public static void inject(Views$Finder finder, ParticipantViewHolder target, Object source) {
	    target.nick = (TextView) finder.a(source, R.id.nick);
	    target.afterNick = (TextView) finder.a(source, R.id.after_nick);
	    target.avatar = (AvatarView) finder.a(source, R.id.avatar);
	    target.admin = finder.a(source, R.id.admin);
	}
}
