/*
 * Abstract list adapter over IListItemInfo items, where each item builds its own row view.
 * Subclasses supply the items through createItems and the owning ListActivity through
 * getListActivity. It tracks one item whose menu is scrolled open: updateSelection finds it by
 * getMenuScrollX, and getView passes its scroll position only to that item and -1 to all others.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.views.IListView;

import java.util.List;

public abstract class LIIAdapter extends BaseAdapter {
	private List<IListItemInfo> items;
	
	private final IListView listView;
	private int selectedPosition;
	private IListItemInfo selectedItem;

    public LIIAdapter(Context context, List<IListItemInfo> items, IListView list) {
        this.items = items;
        listView = list;

    }

    public void updateItems() {
        items = createItems();
    }

	protected abstract List<IListItemInfo> createItems();
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemInfo(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IListItemInfo itemInfo = getItemInfo(position);

		// Reuses convertView only when the item accepts it as its own kind of holder; otherwise
		// null makes the item build a new view.
		View view = itemInfo.isViewHolder(convertView) ? convertView : null;
		return itemInfo.getView(this, getListActivity(), positionOf(itemInfo), view, parent);
	}

	public abstract ListActivity getListActivity();
    public IListItemInfo getItemInfo(int position) {
		return items.get(position);
	}
    	
    /**
     * Calls hideMenu(selected) on every item except informational ones.
     */
    public void setAllSelected(boolean selected) {
		for (IListItemInfo itemInfo : items) {

			if (!(itemInfo instanceof InformationalItemInfo)) {
                itemInfo.hideMenu(selected);
			}
		}
	}
	
    public boolean hasSelection() {
    	boolean hasSelection = false;
    	
    	for (IListItemInfo itemInfo : items) {
			// Any item with a scroll position of 0 or more counts as selected, and every item is
			// checked.
			hasSelection |= itemInfo.getMenuScrollX() >= 0;
		}
    	
    	return hasSelection;
    }

    @Override
	public long getItemId(int position) {
		// Ids come from the item's hashCode, so they stay stable only while that hash does.
		return getItemInfo(position).hashCode();
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}

	private int positionOf(IListItemInfo item) {
		return item.equals(selectedItem) ? selectedPosition : -1;
	}


	public void updateSelection() {
		// The first item with a non-negative scroll position wins; with none, the selection clears
		// to null and -1.
		for (IListItemInfo itemInfo : items) {
			int position = itemInfo.getMenuScrollX();
			if (position >= 0) {
				selectedItem = itemInfo;
				selectedPosition = position;
				return;
			}
		}


        selectedItem = null;
        selectedPosition = -1;
	}
}
