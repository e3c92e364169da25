/*
 * Binds KeyboardTab's image and selectionIndicator fields to the views with ids image and
 * selection_indicator found under source.
 */
package drug.vokrug.utils.sticker;

import android.widget.ImageView;

import butterknife.Views;

import fr.im.R;

public class KeyboardTab$$ViewInjector {
  public static void inject(Views.Finder finder, final KeyboardTab target, Object source) {
    target.image = (ImageView) finder.findById(source, R.id.image);
    target.selectionIndicator = finder.findById(source, R.id.selection_indicator);
  }
}
