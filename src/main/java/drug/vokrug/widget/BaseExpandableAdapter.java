/*
 * Adapts a list of groups, each a list of identifiable items, for an ExpandableListView, and
 * remembers which groups the user expanded or collapsed so that replacing the groups restores that
 * state. Group ids are the group positions, so the remembered state follows positions, not
 * content. setExpandableListView must be called before setGroups for the restore to run, because
 * the listeners it installs record the user's toggles. Child views are finished as in BaseAdapter:
 * the avatar click listener is set and the shared OrangeMenu re-attaches itself.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseExpandableAdapter<T extends OrangeMenu.Identifiable> extends BaseExpandableListAdapter implements IOrangeMenu {

    private final List<List<T>> groups = new ArrayList<List<T>>();
    private final LayoutInflater inflater;
    private final OrangeMenu menu;
    private final Context context;
    /**
     * Expanded flag per group id, that is per group position; a group seen for the first time is
     * stored as expanded.
     */
    final Map<Long, Boolean> groupExpandedStates = new HashMap<Long, Boolean>();
    private View.OnClickListener clickListener;

    public BaseExpandableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        menu = new OrangeMenu(context);
    }

    private ExpandableListView expandableListView;

    public void setExpandableListView(ExpandableListView expandableListView) {
        this.expandableListView = expandableListView;
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (!updating) {
                    groupExpandedStates.put(getGroupId(groupPosition), true);
                }
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                if (!updating) {
                    groupExpandedStates.put(getGroupId(groupPosition), false);
                }
            }
        });
    }

    public void setGroups(List<List<T>> groups) {
        this.groups.clear();
        // Copies the given groups into the adapter's own outer list, so the caller's outer list
        // can change afterwards without effect; the inner lists are shared.
        this.groups.addAll(groups);
        notifyDataSetChanged();
        // Without an attached list view and with groups present the restore is skipped; when the
        // adapter is empty its loop has no groups to visit.
        if (expandableListView != null || isEmpty()) {
            restoreExpandedState();
        }
    }

    /**
     * True only while restoreExpandedState's loop runs; the group listeners ignore expand and
     * collapse events then, so the adapter's own calls don't overwrite the stored states.
     */
    boolean updating = false;
    private void restoreExpandedState() {
        updating = true;
        for(int i = 0; i < getGroupCount(); i++) {
            final long groupId = getGroupId(i);
            Boolean expanded = groupExpandedStates.get(groupId);
            if (expanded == null) {
                // Example: after setGroups with four groups, where only group 1 was collapsed by
                // the user and group 3 is new, groups 0, 2 and 3 expand and group 1 collapses.
                expanded = true;
                groupExpandedStates.put(groupId, expanded);
            }
            if (expanded) {
                expandableListView.expandGroup(i);
            } else {
                expandableListView.collapseGroup(i);
            }
        }
        updating = false;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItems(groupPosition);
    }

    public List<T> getGroupItems(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public T getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child's id is unboxed here, so every child item must have a non-null id.
        return getChildItem(groupPosition, childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when groups change, so they are not stable.
        return false;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder = (BaseViewHolder)convertView.getTag();
        if (viewHolder != null) {
            if (clickListener != null && viewHolder.avatar != null) {
                viewHolder.avatar.setOnClickListener(clickListener);
            }
        }
        menu.onViewBound(convertView);
        return convertView;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public void show(ViewGroup convertView, OrangeMenu.Identifiable item) {
        menu.show(convertView, item);
    }

    @Override
    public boolean close() {
        return menu.close();
    }

    public Context getContext() {
        return context;
    }
    
    public UserInfo getUserInfo(Long userId) {
        return UserInfoStorage.getUser(userId);
    }

    public void setItemClickListener(View.OnClickListener ocl) {
        clickListener = ocl;
    }
}
