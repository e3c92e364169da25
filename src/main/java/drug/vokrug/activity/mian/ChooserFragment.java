/*
 * Base for list pages that can select items. When the arguments carry a mode, it builds a
 * ChooserItemClickListener from a menu the subclass makes and any preselected ids, and keeps that
 * selection across state saves. Without a mode, subclasses supply their own click listener.
 */
package drug.vokrug.activity.mian;

import android.os.Bundle;

import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.share.ChooserActivity.Filter;
import drug.vokrug.activity.share.ChooserItemClickListener;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;

public abstract class ChooserFragment extends PageFragment {
    protected int selectionMode;
    private ChooserItemClickListener itemClickListener;
    private Filter filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing mode yields -1, which means no selection listener is created.
            selectionMode = args.getInt("mode", -1);
            long[] selection = args.getLongArray("preSelected");
            if (selectionMode != -1) {
                itemClickListener = new ChooserItemClickListener(selectionMode, createMenu(), getActivity(), selection);
            }
        }
    }

    public OrangeMenu.CommonItemClickListener getClickListener() {
        // When there is no selection listener, the subclass listener is created anew on each call.
        return hasClickListener() ? itemClickListener : this.createClickListener();
    }

    protected abstract OrangeMenu.CommonItemClickListener createClickListener();

    protected abstract IOrangeMenu createMenu();

    protected boolean hasClickListener() {
        return itemClickListener != null;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (itemClickListener != null) {
            outState.putLongArray("selection", itemClickListener.getSelectedIds());
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("selection")) {
            // Restores the ids saved in onSaveInstanceState by adding them to the listener's
            // current selection.
            itemClickListener.addSelected(savedInstanceState.getLongArray("selection"));
        }
    }
}
