/*
 * Assigns the fragment's floating button, sticky endless list and message panel fields from views
 * found by id in source, casting each to the field's type.
 */
package drug.vokrug.activity.mian.events;

import butterknife.Views.Finder;

import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.StickyEndlessListView;

import fr.im.R;

public class EventsListFragment$$ViewInjector {
	public static void inject(final Finder finder, final EventsListFragment target, Object source) {
		target.floatingButton = (FloatingActionButton) finder.findById(source, R.id.floating_button);
		target.listView = (StickyEndlessListView) finder.findById(source, android.R.id.list);
		target.messagePanel = (MessagePanel) finder.findById(source, R.id.message_panel);
	}
}
