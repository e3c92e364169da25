/*
 * Binds the rating dialog's caption text view and rating bar by looking up their ids in the given
 * source.
 */
package drug.vokrug.utils.dialog;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class RatingDialog$$ViewInjector {
  public static void inject(Finder finder, RatingDialog target, Object source) {
    target.captionView = (TextView) finder.findById(source, R.id.caption);
    target.ratingBar = (RatingBar) finder.findById(source, R.id.rating_bar);
  }
}
