/*
 * Supplies an ordered map of groups to item lists to an expandable list. The map keys, in
 * insertion order, become group rows, and each key's list becomes that group's child rows. A group
 * with an empty title is drawn as an empty layout, which is how a single ungrouped list hides its
 * header. Child rows show a title, an optional subtitle and an optional icon, and the row holding
 * the preselected instance gets a highlighted background. Row views are recycled through view
 * holders stored in their tags.
 */
package drug.vokrug.utils.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.utils.test.Assert;

import fr.im.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class ListDialogAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final ListDialog.DialogItem selectedItem;

    private LinkedHashMap<ListDialog.DialogItemGroup, ArrayList<ListDialog.DialogItem>> groups;

    public ListDialogAdapter(Context context, LinkedHashMap<ListDialog.DialogItemGroup, ArrayList<ListDialog.DialogItem>> groups, ListDialog.DialogItem selectedItem) {
        this.context = context;
        this.groups = groups;
        this.selectedItem = selectedItem;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getItem(groupPosition, childPosition);
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id; for example, group 2, child 5 gives 2005. Ids stay
        // distinct while every group holds fewer than 1000 children.
        return groupPosition * 1000 + childPosition;
    }
    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(getGroupItem(groupPosition)).size();
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    @Override
    public boolean hasStableIds() {
        // Ids are declared stable and are derived only from positions, as getChildId shows.
        return true;
    }
    @Override
    public View getGroupView(int groupPosition, boolean arg1, View view, ViewGroup parent) {
        ListDialog.DialogItemGroup groupItem = getGroupItem(groupPosition);
        CharSequence title = groupItem.getTitle();
        if(TextUtils.isEmpty(title)) {
            // XXX hack for hiding groups
            view = LayoutInflater.from(context).inflate(R.layout.empty_view, parent, false);
        } else {
            if(view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.dialog_list_group, parent, false);
                Assert.assertNotNull(view);
                view.setTag(new GroupViewHolder(view));
            }
            // A recycled view reuses the holder stored in its tag, so the id lookups are not
            // repeated.
            GroupViewHolder holder = (GroupViewHolder) view.getTag();
            holder.title.setText(title);
            CharSequence subtitle = groupItem.getSubtitle();
            if(TextUtils.isEmpty(subtitle)) {
                holder.subtitle.setVisibility(View.GONE);
            } else {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(subtitle);
            }

            Integer iconResId = groupItem.getIconResId();
            // Visibility is set on both branches because a recycled header would otherwise keep
            // the icon state of the group it showed before.
            if(iconResId != null) {
                holder.icon.setImageResource(iconResId);
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        }

        return view;
    }

    public ListDialog.DialogItemGroup getGroupItem(int groupPosition) {
        // Copies the keys into an array on every call, so the cost grows with the number of
        // groups. Order follows insertion; for example, keys A,B,C make position 1 map to B.
        return groups.keySet().toArray(new ListDialog.DialogItemGroup [groups.size()])[groupPosition];
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        Log.e("ImageLoader", "stf", new Throwable());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean arg2, View view, ViewGroup parent) {
        ViewHolder holder;
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ListDialog.DialogItem di = getItem(groupPosition, childPosition);
        holder.mainText.setText(di.getTitle());
        CharSequence subtitle = di.getSubtitle();
        // The subtitle's visibility is reset both ways because rows are recycled.
        if(TextUtils.isEmpty(subtitle)) {
            holder.subText.setVisibility(View.GONE);
        } else {
            holder.subText.setVisibility(View.VISIBLE);
            holder.subText.setText(subtitle);
        }
        Drawable drawable = di.getDrawable();
        IDrawableGetter getter = di.getDrawableGetter();
        // A fixed drawable takes priority. The getter fills the icon view itself only when there
        // is no drawable, and a row with neither hides its icon.
        if(drawable == null && getter != null) {
            getter.applyDrawable(holder.icon);
            holder.icon.setVisibility(View.VISIBLE);
        } else if(drawable != null) {
            holder.icon.setImageDrawable(drawable);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // A reference comparison, so only the exact preselected instance is highlighted. The else
        // branch removes the highlight from a recycled row.
        if(di == selectedItem) {
            view.setBackgroundResource(R.color.pressed);
        } else {
            view.setBackgroundResource(R.drawable.dialog_btn_bckg);
        }

        return view;
    }

    /**
     * A child position past the end of the group's list throws IndexOutOfBoundsException from
     * ArrayList.get.
     */
    public ListDialog.DialogItem getItem(int groupPosition, int childPosition) {
        return groups.get(getGroupItem(groupPosition)).get(childPosition);
    }

    /**
     * Holds the views of a group header row; the fields are bound through Views.inject.
     */
    static class GroupViewHolder {
        TextView title;
        TextView subtitle;
        ImageView icon;

        public GroupViewHolder(View view) {
            Views.inject(this, view);
        }
    }

    /**
     * Holds the views of a child row; the fields are bound through Views.inject.
     */
    static class ViewHolder {
        TextView mainText;
        TextView subText;
        ImageView icon;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }
    }
}
