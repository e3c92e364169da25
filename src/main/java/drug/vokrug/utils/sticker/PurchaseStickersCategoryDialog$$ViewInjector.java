/*
 * Binds the purchase dialog's grid and positiveButton fields to the views with ids grid and
 * positive under source, casting them to ImagesGridView and LocalizedButton.
 */
package drug.vokrug.utils.sticker;

import butterknife.Views;

import drug.vokrug.l10n.app.views.LocalizedButton;
import drug.vokrug.views.stickers.ImagesGridView;

import fr.im.R;

public class PurchaseStickersCategoryDialog$$ViewInjector {
  public static void inject(Views.Finder finder, final PurchaseStickersCategoryDialog target, Object source) {
    target.grid = (ImagesGridView) finder.findById(source, R.id.grid);
    target.positiveButton = (LocalizedButton) finder.findById(source, R.id.positive);
  }
}
