/*
 * Copies the fast-action container view and the action button text view found in the source view
 * into a FastMenuViewHolder's two fields.
 */
package drug.vokrug.activity.mian.friends;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class FriendsListAdapter$FastMenuViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, final FriendsListAdapter.FastMenuViewHolder target, Object source) {
        target.actionParent = finder.findById(source, R.id.btn_fast_action_parent);
        target.actionButton = (TextView) finder.findById(source, R.id.btn_fast_action);
    }
}
