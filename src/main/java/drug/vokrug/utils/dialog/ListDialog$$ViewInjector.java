/*
 * Binds a ListDialog's list field by finding R.id.list in the given view and casting it to the
 * floating-group expandable list type.
 */
package drug.vokrug.utils.dialog;

import butterknife.Views.Finder;

import drug.vokrug.views.sticky.expandable.FloatingGroupExpandableListView;

import fr.im.R;

public class ListDialog$$ViewInjector {
  public static void inject(Finder finder, final drug.vokrug.utils.dialog.ListDialog target, Object view) {
    target.listView = (FloatingGroupExpandableListView) finder.findById(view, R.id.list);
  }
}
