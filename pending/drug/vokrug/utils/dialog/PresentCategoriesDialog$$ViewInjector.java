/*
 * Binds the categories dialog's list field to the view with the list id inside the given source.
 */
package drug.vokrug.utils.dialog;

import android.widget.ListView;

import butterknife.Views.Finder;

import fr.im.R;

public class PresentCategoriesDialog$$ViewInjector {
  public static void inject(Finder finder, PresentCategoriesDialog target, Object source) {
    target.listView = (ListView) finder.findById(source, R.id.list);
  }
}
