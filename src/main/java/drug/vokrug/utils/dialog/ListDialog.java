package drug.vokrug.utils.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Views;

import drug.vokrug.views.sticky.expandable.FloatingGroupExpandableListView;
import drug.vokrug.views.sticky.expandable.WrapperExpandableListAdapter;

import fr.im.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows items in expandable groups and reports each click. By default it dismisses when an item is
 * picked.
 */
public class ListDialog extends CustomDialog<ListDialog> implements ExpandableListView.OnChildClickListener {
    FloatingGroupExpandableListView listView;
    private ListDialog$DialogItem[] items;
    private ListDialog$DialogItem selectedItem;

    private LinkedHashMap<ListDialog$DialogItemGroup, ArrayList<ListDialog$DialogItem>> groups;
    private ListDialog$OnItemSelected onItemSelectedListener;

    private boolean dismissOnSelect = true;
    private boolean itemSelected = false;
    private ListDialog$OnDismissed onDismissedListener;
    ListDialog$OnGroupClicked onGroupClickedListener;
    ListDialogAdapter adapter;
    private WrapperExpandableListAdapter wrapperAdapter;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Views.inject(this, view);

        // The selected item moves to the front only if it is one of the items, compared with
        // equals. Otherwise the order stays as given.
        ArrayList<ListDialog$DialogItem> list = new ArrayList<ListDialog$DialogItem>();
        if(items != null) {
            list = new ArrayList<ListDialog$DialogItem>(Arrays.asList(items));
            if(selectedItem != null) {
                if(list.remove(selectedItem)) {
                    list.add(0, selectedItem);
                }
            }
        }

        // With no groups, all items go into one untitled group, which the adapter draws without a
        // header. With no items, the list is empty.
        if(groups == null) {
            groups = new LinkedHashMap<ListDialog$DialogItemGroup, ArrayList<ListDialog$DialogItem>>();
            if(items != null) {
                groups.put(new ListDialog$DialogItemGroup(0, null), list);
            }
        }
        adapter = new ListDialogAdapter(activity, groups, selectedItem);
        wrapperAdapter = new WrapperExpandableListAdapter(adapter);
        listView.setAdapter(wrapperAdapter);
        listView.setOnChildClickListener(this);

        listView.setFloatingGroupEnabled(false);
        // groups stay expanded; a collapse is reported as a group click
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                if(onGroupClickedListener != null) {
                    onGroupClickedListener.onGroupClicked(adapter.getGroupItem(groupPosition));
                }

                // Expanding again at once undoes the collapse, so groups never close.
                listView.expandGroup(groupPosition);
            }
        });

        // Children show only inside expanded groups, so every group starts expanded.
        for (int pos = 0; pos < wrapperAdapter.getGroupCount(); pos++) {
            listView.expandGroup(pos);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_list;
    }

    /**
     * A null list throws NullPointerException here.
     */
    public ListDialog setItems(List<ListDialog$DialogItem> items) {
        return setItems(items.toArray(new ListDialog$DialogItem[items.size()]));
    }
    public ListDialog setItems(ListDialog$DialogItem[] items) {
        this.items = items;
        return this;
    }

    public ListDialog setOnItemSelectedListener(ListDialog$OnItemSelected onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
        return this;
    }

    public ListDialog setDismissOnSelect(boolean dismissOnSelect) {
        this.dismissOnSelect = dismissOnSelect;
        return this;
    }

    public ListDialog setSelectedItem(ListDialog$DialogItem selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ListDialog$DialogItem di = adapter.getItem(groupPosition, childPosition);
        if(onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(di);
        }
        // itemSelected is set only when selecting dismisses. So onDismissed(false) covers both a
        // cancel and a pick made with dismissOnSelect off.
        if(dismissOnSelect) {
            itemSelected = true;
            dismiss();
        }
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, whether by selection or otherwise, except the teardown
        // dismissal of a configuration change.
        super.onDismiss(dialog);
        if(onDismissedListener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            onDismissedListener.onDismissed(itemSelected);
        }
    }

    public ListDialog setOnDismissedListener(ListDialog$OnDismissed onDismissedListener) {
        this.onDismissedListener = onDismissedListener;
        return this;
    }
}
