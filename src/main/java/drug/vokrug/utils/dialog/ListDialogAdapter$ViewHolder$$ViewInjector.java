/*
 * Fills a child row holder of ListDialogAdapter by looking up the main text, icon and sub text
 * views by id; Views.inject on the holder leads to this binding.
 */
package drug.vokrug.utils.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class ListDialogAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final drug.vokrug.utils.dialog.ListDialogAdapter.ViewHolder target, Object view) {
    target.mainText = (TextView) finder.findById(view, R.id.main_text);
    target.icon = (ImageView) finder.findById(view, R.id.icon);
    target.subText = (TextView) finder.findById(view, R.id.sub_text);
  }
}
