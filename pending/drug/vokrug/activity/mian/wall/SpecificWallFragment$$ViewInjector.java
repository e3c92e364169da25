/*
 * Binds the wall fragment's message panel, list, blocker text and floating button fields by
 * looking each id up in the inflated layout; SpecificWallFragment triggers this through
 * Views.inject in onCreateView, so these fields are only usable after that call.
 */
package drug.vokrug.activity.mian.wall;

import android.widget.TextView;

import butterknife.Views.Finder;

import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.endless.EndlessListView;

import fr.im.R;

public class SpecificWallFragment$$ViewInjector {
    public static void inject(Finder finder, final drug.vokrug.activity.mian.wall.SpecificWallFragment target, Object view) {
        target.messagePanel = (MessagePanel) finder.findById(view, R.id.message_panel);
        // The list uses the platform list id rather than an app id, so the layout must declare it
        // under that id.
        target.list = (EndlessListView) finder.findById(view, android.R.id.list);
        target.messageBlocker = (TextView) finder.findById(view, R.id.message_blocker);
        target.floatingButton = (FloatingActionButton) finder.findById(view, R.id.floating_button);
    }
}
