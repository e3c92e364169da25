/*
 * Binds the fragment's emptyView and listView fields to the platform's standard empty and list ids
 * in the given source.
 */
package drug.vokrug.activity.mian.events;

import butterknife.Views;

import drug.vokrug.views.endless.EndlessListView;

public class WallComplaintsListFragment$$ViewInjector {
	public static void inject(Views.Finder finder, WallComplaintsListFragment target, Object source) {
		target.emptyView = finder.findById(source, android.R.id.empty);
		target.listView = (EndlessListView) finder.findById(source, android.R.id.list);
	}
}
