/*
 * Binds ConfirmDialog's message TextView by looking up R.id.text in the source through the finder.
 */
package drug.vokrug.utils.dialog;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class ConfirmDialog$$ViewInjector {
    public static void inject(Views.Finder finder, final drug.vokrug.utils.dialog.ConfirmDialog target, Object source) {
        target.messageView = (TextView) finder.findById(source, R.id.text);
    }

}
