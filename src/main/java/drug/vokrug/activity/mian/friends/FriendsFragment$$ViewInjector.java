/*
 * Binds the fragment's listView and emptyView fields to the platform's standard list and empty ids
 * in the given source.
 */
package drug.vokrug.activity.mian.friends;

import butterknife.Views;

import drug.vokrug.views.sticky.expandable.FloatingGroupExpandableListView;

public class FriendsFragment$$ViewInjector {
	public static void inject(Views.Finder finder, FriendsFragment target, Object source) {
		target.listView = (FloatingGroupExpandableListView) finder.findById(source, android.R.id.list);
		target.emptyView = finder.findById(source, android.R.id.empty);
	}
}
