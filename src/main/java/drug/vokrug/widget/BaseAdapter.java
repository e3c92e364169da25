/*
 * Adapts a list of identifiable items for list views, keeping its own backing list instead of the
 * ArrayAdapter's storage and forwarding pop-up menu calls to one OrangeMenu per adapter.
 * Subclasses build the row views. getView here only sets the avatar click listener on the holder
 * found in the row's tag, then lets the menu re-attach itself to the recycled row.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import drug.vokrug.system.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public abstract class BaseAdapter<T extends OrangeMenu.Identifiable>
        extends ArrayAdapter<T>
        implements IOrangeMenu {

    /**
     * Backing list read by getItem, getCount and getPosition; setItems replaces this reference
     * with the caller's list, so later changes to that list show up here after
     * notifyDataSetChanged.
     */
    private List<T> items = new ArrayList<T>();
    private final LayoutInflater inflater;
    private final OrangeMenu menu;

    private View.OnClickListener clickListener;

    public BaseAdapter(Context context) {
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
        menu = new OrangeMenu(context);
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /** The row's item, as the list adapters read it. */
    public T getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Items without an id get -1; with stable ids declared, all such items share that one id.
        Long id = getItem(position).getId();
        return id != null
               ? id
               : -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // Only random-access lists are accepted, since getItem is called by position for every
        // visible row; a LinkedList, for example, is rejected.
        if (!(items instanceof RandomAccess)) {
            throw new IllegalArgumentException();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getPosition(T item) {
        return items.indexOf(item);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder = (BaseViewHolder)convertView.getTag();
        if (viewHolder != null) {
            if (clickListener != null && viewHolder.avatar != null) {
                viewHolder.avatar.setOnClickListener(clickListener);
            }
        }
        menu.onViewBound(convertView);
        return convertView;
    }

    @Override public void show(ViewGroup convertView, OrangeMenu.Identifiable item) {
        menu.show(convertView, item);
    }

    @Override public boolean close() {
        return menu.close();
    }

    public final int getChunkSize() {
        return Config.getInt(Config.LIST_CHUNK_KEY);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItemClickListener(View.OnClickListener ocl) {
        clickListener = ocl;
    }
}
