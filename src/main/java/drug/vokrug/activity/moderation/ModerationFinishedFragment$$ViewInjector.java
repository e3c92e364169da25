/*
 * Binds the sticker image and the finish-reason text of a ModerationFinishedFragment to its
 * fields, looking each id up through the given finder on the source view.
 */
package drug.vokrug.activity.moderation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class ModerationFinishedFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.moderation.ModerationFinishedFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.img_sticker);
    target.stickerImage = (ImageView) view;
    view = finder.findById(source, R.id.finish_reason);
    target.reasonText = (TextView) view;
  }
}
