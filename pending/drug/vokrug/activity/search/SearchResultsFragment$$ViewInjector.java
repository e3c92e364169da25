/*
 * Binds the empty view and the endless grid of SearchResultsFragment by view id into the target's
 * fields.
 */
package drug.vokrug.activity.search;

import butterknife.Views;

import drug.vokrug.views.endless.EndlessGridView;

import fr.im.R;

public class SearchResultsFragment$$ViewInjector
{
  public static void inject(Views.Finder finder, SearchResultsFragment target, Object source)
  {
      target.emptyView = finder.findById(source, R.id.empty);
      target.grid = (EndlessGridView) finder.findById(source, R.id.grid);
  }
}
