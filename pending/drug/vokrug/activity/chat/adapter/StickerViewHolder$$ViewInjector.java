/*
 * Fills the sticker holder's image and time fields from the views found under the given source,
 * casting each one to its widget type.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class StickerViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.chat.adapter.StickerViewHolder target, Object source) {
    target.stickerImage = (ImageView) finder.findById(source, R.id.image);
    target.timeText = (TextView) finder.findById(source, R.id.time);
  }
}
