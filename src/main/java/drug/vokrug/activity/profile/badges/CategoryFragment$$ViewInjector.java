/*
 * Finds the grid's RecyclerView by resource id in source and assigns it to
 * CategoryFragment.recyclerView.
 */
package drug.vokrug.activity.profile.badges;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Views;

import fr.im.R;

public class CategoryFragment$$ViewInjector {
	public static void inject(Views.Finder finder, CategoryFragment target,
			Object source) {
		target.recyclerView = ((RecyclerView) finder.findById(source,
				R.id.recycler));
	}
}
