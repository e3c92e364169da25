/*
 * Looks up the guest list's views by id through the given finder and stores each, cast to its
 * widget type, in the fragment's package-private fields.
 */
package drug.vokrug.activity.mian.friends;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Views;

import drug.vokrug.views.sticky.StickyListHeadersListView;

import fr.im.R;

public class GuestListFragment$$ViewInjector
{
    public static void inject(Views.Finder finder, GuestListFragment fragment, Object source)
    {
        // The list and empty view use the platform ids list and empty, and the three checkboxes
        // use app layout ids. A view of another type at an id makes its cast throw
        // ClassCastException.
        fragment.listView = ((StickyListHeadersListView)finder.findById(source, android.R.id.list));
        fragment.avatarCheckBox = ((CheckBox)finder.findById(source, R.id.no_guest_set_avatar));
        fragment.infoCheckBox = ((CheckBox)finder.findById(source, R.id.no_guest_set_info));
        fragment.wallCheckBox = ((CheckBox)finder.findById(source, R.id.no_guest_write_wall));
        fragment.emptyView = ((LinearLayout)finder.findById(source, android.R.id.empty));
    }
}
