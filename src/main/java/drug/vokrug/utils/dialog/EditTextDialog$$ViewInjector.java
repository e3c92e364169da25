/*
 * Binds EditTextDialog's MessagePanel, which supplies the input field, by looking up
 * R.id.message_panel through the finder.
 */
package drug.vokrug.utils.dialog;

import butterknife.Views;

import fr.im.R;

public class EditTextDialog$$ViewInjector {
    public static void inject(Views.Finder finder, final drug.vokrug.utils.dialog.EditTextDialog target, Object source) {
        target.messagePanel = (drug.vokrug.views.MessagePanel) finder.findById(source, R.id.message_panel);
    }

}
