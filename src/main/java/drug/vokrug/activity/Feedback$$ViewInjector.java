/*
 * Copies the message panel and the description view from source into Feedback's fields by resource
 * id, casting each to its widget type; it runs after setContentView in onCreate.
 */
package drug.vokrug.activity;

import butterknife.Views.Finder;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

import fr.im.R;

public class Feedback$$ViewInjector {
    public static void inject(Finder finder, Feedback target, Object source) {
        target.messagePanel = (MessagePanel) finder.findById(source, R.id.message_panel);
        target.descriptionView = (LocalizedTextView) finder.findById(source, R.id.feedback_description);
    }

}
