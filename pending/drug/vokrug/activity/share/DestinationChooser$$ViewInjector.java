/*
 * Fills the save button, tab bar and pager fields of a DestinationChooser by looking each view up
 * by id in the source through the finder and casting it.
 */
package drug.vokrug.activity.share;

import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.billing.TabsView;

import fr.im.R;

public class DestinationChooser$$ViewInjector {
    public static void inject(Views.Finder finder, final DestinationChooser target, Object source) {
        target.saveButton = (TextView) finder.findById(source, R.id.save);
        target.tabBar = (TabsView) finder.findById(source, R.id.tab_bar);
        target.pager = (ViewPager) finder.findById(source, R.id.pager);
    }
}
