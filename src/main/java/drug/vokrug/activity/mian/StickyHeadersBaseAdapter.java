/*
 * List adapter whose items carry a group id, used as the sticky header id; each row draws a
 * divider only when the next row belongs to the same group.
 */
package drug.vokrug.activity.mian;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.views.sticky.StickyListHeadersAdapter;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

public abstract class StickyHeadersBaseAdapter<T extends OrangeMenu.Identifiable & StickyHeadersBaseAdapter.IGroupable> extends BaseAdapter<T> implements StickyListHeadersAdapter {

    public StickyHeadersBaseAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view != null) {
            Object obj = view.getTag();
            if (obj != null && obj instanceof BaseViewHolder) {
                BaseViewHolder holder = (BaseViewHolder) obj;
                // The divider is set on the recycled holder before the base class binds the row.
                holder.itemView.setDrawDivider(!isGroupEnd(position));
            }
        }
        return super.getView(position, view, viewGroup);
    }

    @Override
    public long getHeaderId(int position) {
        return getItemAt(position).getGroupId();
    }

    protected boolean isGroupEnd(int position) {
        // The last row always ends its group, and the first check also keeps position+1 in range.
        // Example: with group ids 1, 1, 2, groups end at positions 1 and 2.
        return (position == getCount()-1) || getHeaderId(position) != getHeaderId(position+1);
    }

    public interface IGroupable {
        public long getGroupId();
    }
}
