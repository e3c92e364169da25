/*
 * Fills SearchItemView's message icon, avatar, nick and gradient fields by resource ID from
 * source. The view's onFinishInflate reaches this code through Views.inject.
 */
package drug.vokrug.activity.search;

import butterknife.Views;

import fr.im.R;

public class SearchItemView$$ViewInjector {
	public static void inject(Views.Finder finder, final drug.vokrug.activity.search.SearchItemView target, Object source) {
		target.icMessage = finder.findById(source, R.id.ic_message);
		target.avatar = (drug.vokrug.views.shape.AvatarView) finder.findById(source, R.id.avatar);
		target.nick = (android.widget.TextView) finder.findById(source, R.id.nick);
		target.gradient = finder.findById(source, R.id.gradient);
	}
}
