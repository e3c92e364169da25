/*
 * Fills a category row holder's fields by looking up each row view by id in the given source: the
 * name and count text, the category button and four present thumbnails.
 */
package drug.vokrug.utils.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class PresentCategoriesDialog$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, PresentCategoriesDialog.ViewHolder target, Object source) {
    target.present2 = (ImageView) finder.findById(source, R.id.present_2);
    // The category button is kept as a plain View, so no cast is needed here.
    target.categoryButton = finder.findById(source, R.id.btn_category);
    target.present4 = (ImageView) finder.findById(source, R.id.present_4);
    target.title = (TextView) finder.findById(source, R.id.present_category_name);
    target.present3 = (ImageView) finder.findById(source, R.id.present_3);
    target.present1 = (ImageView) finder.findById(source, R.id.present_1);
    target.countView = (TextView) finder.findById(source, R.id.presents_count);
  }
}
