/*
 * Binds the present info dialog's fields by looking up views by id in the given source: the
 * present image, date and message text, the sender caption with its separator, and the positive
 * button with the wrapper around the buttons.
 */
package drug.vokrug.utils.dialog;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Views.Finder;

import drug.vokrug.views.PresentView;

import fr.im.R;

public class PresentInfoDialog$$ViewInjector {
  public static void inject(Finder finder, PresentInfoDialog target, Object source) {
    target.dateView = (TextView) finder.findById(source, R.id.present_info_date);
    target.captionSeparator = finder.findById(source, R.id.caption_separator);
    target.textView = (TextView) finder.findById(source, R.id.present_info_text);
    target.buttonsWrap = finder.findById(source, R.id.buttons_wrap);
    target.positiveButton = (Button) finder.findById(source, R.id.positive);
    target.presenterCaption = finder.findById(source, R.id.present_info_caption);
    target.presentView = (PresentView) finder.findById(source, R.id.present_info_image);
  }
}
