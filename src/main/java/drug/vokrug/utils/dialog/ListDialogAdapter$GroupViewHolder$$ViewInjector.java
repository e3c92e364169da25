/*
 * Fills a group header holder of ListDialogAdapter by looking up the subtitle, title and image
 * views by id; Views.inject on the holder leads to this binding.
 */
package drug.vokrug.utils.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class ListDialogAdapter$GroupViewHolder$$ViewInjector {
  public static void inject(Finder finder, final drug.vokrug.utils.dialog.ListDialogAdapter.GroupViewHolder target, Object view) {
    target.subtitle = (TextView) finder.findById(view, R.id.sub_title);
    target.title = (TextView) finder.findById(view, R.id.title);
    target.icon = (ImageView) finder.findById(view, R.id.image);
  }
}
