/*
 * Fills ChatFragment's empty view, message panel and message list fields by looking each one up by
 * id in the given source, casting the panel and list to their view classes.
 */
package drug.vokrug.activity.chat;

import butterknife.Views;

import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.endless.EndlessRecyclerView;

import fr.im.R;

public class ChatFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final ChatFragment target, Object source) {
    target.emptyView = finder.findById(source, R.id.empty);
    target.messagePanel = (MessagePanel) finder.findById(source, R.id.message_panel);
    target.messageList = (EndlessRecyclerView) finder.findById(source, android.R.id.list);
  }
}
