/*
 * Assigns the fragment's grid and empty-view fields from the views with the platform's list and
 * empty ids in source.
 */
package drug.vokrug.activity.mian.events;

import butterknife.Views.Finder;

import drug.vokrug.views.GridView2Or3;

public class PhotoComplaintsFragment$$ViewInjector {
	public static void inject(final Finder finder, final PhotoComplaintsFragment target, Object source) {
		target.gridView = (GridView2Or3) finder.findById(source, android.R.id.list);
		target.emptyView = finder.findById(source, android.R.id.empty);
	}
}
