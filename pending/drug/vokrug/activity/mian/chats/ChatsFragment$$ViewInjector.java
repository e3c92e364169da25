/*
 * Finds the empty view, floating button and list of ChatsFragment by id in the source and casts
 * each into the matching field.
 */
package drug.vokrug.activity.mian.chats;

import android.view.View;
import android.widget.ListView;

import butterknife.Views.Finder;

import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.l10n.app.views.LocalizedTextView;

import fr.im.R;

public class ChatsFragment$$ViewInjector {
  public static void inject(Finder finder, final drug.vokrug.activity.mian.chats.ChatsFragment target, Object source) {
    View view;
    view = finder.findById(source, android.R.id.empty);
    target.emptyView = (LocalizedTextView) view;
    view = finder.findById(source, R.id.floating_button);
    target.floatingButton = (FloatingActionButton) view;
    view = finder.findById(source, android.R.id.list);
    target.listView = (ListView) view;
  }
}
