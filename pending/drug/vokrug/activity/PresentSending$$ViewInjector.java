/*
 * Looks up the message panel and present image under the given source and assigns them to the
 * PresentSending target's fields, casting each to its view class.
 */
package drug.vokrug.activity;

import android.view.View;

import butterknife.Views.Finder;

import fr.im.R;

public class PresentSending$$ViewInjector {
  public static void inject(Finder finder, final drug.vokrug.activity.PresentSending target, Object source) {
    View view;
    view = finder.findById(source, R.id.message_panel);
    target.messagePanel = (drug.vokrug.views.MessagePanel) view;
    view = finder.findById(source, R.id.presentImage);
    target.presentView = (drug.vokrug.views.PresentView) view;
  }
}
