/*
 * Finds the tab row and the selection indicator by id in the source and assigns them to the fields
 * of TabsContainer.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Views.Finder;

import fr.im.R;

public class TabsContainer$$ViewInjector {
  public static void inject(Finder finder, final drug.vokrug.activity.mian.bluetooth.TabsContainer target, Object source) {
    View view;
    view = finder.findById(source, R.id.linear_layout);
    target.linearLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.selection_indicator);
    target.selectionIndicator = view;
  }
}
