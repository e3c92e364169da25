/*
 * Fills the back view and the title and subtitle text views of the chooser's action-bar holder by
 * id from the source; back stays an uncast view.
 */
package drug.vokrug.activity.share;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class DestinationChooser$ActionBarHolder$$ViewInjector {
    public static void inject(Views.Finder finder, final DestinationChooser$ActionBarHolder target, Object source) {
        target.back = finder.findById(source, R.id.ab_back);
        target.title = (TextView) finder.findById(source, R.id.ab_title);
        target.subtitle = (TextView) finder.findById(source, R.id.ab_subtitle);
    }
}
