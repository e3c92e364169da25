/*
 * Finds the checkbox view in the source view and stores it on a selectable FriendsListAdapter row
 * holder.
 */
package drug.vokrug.activity.mian.friends;

import butterknife.Views;

import fr.im.R;

public class FriendsListAdapter$ViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, final FriendsListAdapter.ViewHolder target, Object source) {
        target.checkbox = finder.findById(source, R.id.checkbox);
    }
}
