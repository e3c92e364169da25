/*
 * Binds the fragment's listView field to the android.R.id.list view found in the given source
 * through the Butter Knife finder.
 */
package drug.vokrug.activity.invite;

import android.widget.ListView;

import butterknife.Views;

public class InviteFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final InviteFragment target, Object source) {
        target.listView = (ListView) finder.findById(source, android.R.id.list);
    }
}
