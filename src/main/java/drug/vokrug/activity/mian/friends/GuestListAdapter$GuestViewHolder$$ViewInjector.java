/*
 * Looks up the rank text view in the source view and stores it on a GuestListAdapter row holder.
 */
package drug.vokrug.activity.mian.friends;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class GuestListAdapter$GuestViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, final GuestListAdapter.GuestViewHolder target, Object source) {
        target.rankView = (TextView) finder.findById(source, R.id.rank);
    }
}
