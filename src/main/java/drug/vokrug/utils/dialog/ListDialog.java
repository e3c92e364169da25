/*
 * Shows a selectable list of items, optionally split into titled groups, inside an expandable list
 * whose groups stay open. Setters collect the items, the preselected item and the listeners before
 * the view exists. initViews then builds a single untitled group from the items, unless a group
 * map already exists, wraps it in a ListDialogAdapter and expands every group. A child click
 * reports the item and can dismiss the dialog, and onDismiss tells the dismissal listener whether
 * that dismissal came from a selection.
 */
package drug.vokrug.utils.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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

public class ListDialog extends CustomDialog<ListDialog> implements ExpandableListView.OnChildClickListener {
    FloatingGroupExpandableListView listView;
    private DialogItem[] items;
    private DialogItem selectedItem;

    private LinkedHashMap<DialogItemGroup, ArrayList<DialogItem>> groups;
    private OnItemSelected onItemSelectedListener;

    private boolean dismissOnSelect = true;
    /**
     * Set only when a click triggers the dismissal, so onDismiss reports true for a selection and
     * false for any other close.
     */
    private boolean itemSelected = false;
    private OnDismissed onDismissedListener;
    OnGroupClicked onGroupClickedListener;
    ListDialogAdapter adapter;
    private WrapperExpandableListAdapter wrapperAdapter;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Views.inject(this, view);

        // The preselected item is moved to the front; for example, items A,B,C with B selected
        // become B,A,C. remove matches by identity here, so an item that is not in the array
        // leaves the order unchanged.
        ArrayList<DialogItem> list = new ArrayList<DialogItem>();
        if(items != null) {
            list = new ArrayList<DialogItem>(Arrays.asList(items));
            if(selectedItem != null) {
                if(list.remove(selectedItem)) {
                    list.add(0, selectedItem);
                }
            }
        }

        // The map is built only while it is null, so a later initViews call reuses it and ignores
        // any item changes made since. With no items, the map stays empty and the list shows
        // nothing.
        if(groups == null) {
            groups = new LinkedHashMap<DialogItemGroup, ArrayList<DialogItem>>();
            if(items != null) {
                // This group has an empty title, which the adapter renders as an empty view, so
                // the list looks ungrouped.
                groups.put(new DialogItemGroup(0, null), list);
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

                listView.expandGroup(groupPosition);
            }
        });

        // Every group starts expanded so all items are visible without tapping a header.
        for (int pos = 0; pos < wrapperAdapter.getGroupCount(); pos++) {
            listView.expandGroup(pos);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_list;
    }

    public ListDialog setItems(List<DialogItem> items) {
        // Copies the list into a new array, so later changes to the list do not reach the dialog.
        return setItems(items.toArray(new DialogItem[items.size()]));
    }
    public ListDialog setItems(DialogItem[] items) {
        this.items = items;
        return this;
    }

    public ListDialog setOnItemSelectedListener(OnItemSelected onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
        return this;
    }

    public ListDialog setDismissOnSelect(boolean dismissOnSelect) {
        this.dismissOnSelect = dismissOnSelect;
        return this;
    }

    public ListDialog setSelectedItem(DialogItem selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The group position indexes the map's keys in insertion order, and the child position
        // indexes that group's item list.
        DialogItem di = adapter.getItem(groupPosition, childPosition);
        if(onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(di);
        }
        // With dismissOnSelect false the dialog stays open and itemSelected stays false, so a
        // later dismissal reports no selection.
        if(dismissOnSelect) {
            itemSelected = true;
            dismiss();
        }
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, whether by selection or otherwise, except the teardown
        // dismissal of a configuration change.
        super.onDismiss(dialog);
        // A null activity counts as a real dismissal and is reported.
        if(onDismissedListener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            onDismissedListener.onDismissed(itemSelected);
        }
    }

    public ListDialog setOnDismissedListener(OnDismissed onDismissedListener) {
        this.onDismissedListener = onDismissedListener;
        return this;
    }

    /**
     * One row of the list. Both constructors leave the subtitle and drawable null, so a row shows
     * a title and, when a getter is given, an icon that the getter applies. equals is not
     * overridden, so preselection and highlighting match items by identity.
     */
    public static class DialogItem {
        private final CharSequence title;
        private final CharSequence subtitle;
        private final Drawable drawable;
        private final int position;
        private final IDrawableGetter drawableGetter;

        private Object tag;

        public DialogItem(int i, CharSequence title) {
            position = i;
            this.title = title;
            subtitle = null;
            drawable = null;
            drawableGetter = null;
        }
        public DialogItem(int i, CharSequence title, IDrawableGetter drawableGetter) {
            position = i;
            this.title = title;
            subtitle = null;
            drawable = null;
            this.drawableGetter = drawableGetter;
        }

        public CharSequence getTitle() {
            return title;
        }
        public CharSequence getSubtitle()
        {
            return subtitle;
        }
        public int getPosition() {
            return position;
        }
        public Object getTag() {
            return tag;
        }
        public void setTag(Object tag) {
            this.tag = tag;
        }
        public Drawable getDrawable()
        {
            return drawable;
        }
        public IDrawableGetter getDrawableGetter()
        {
            return drawableGetter;
        }
        /**
         * Each item's position equals its array index; for example, {"a","b"} gives items at
         * positions 0 and 1.
         */
        public static DialogItem[] fromStrings(String[] strings)
        {
            DialogItem[] res = new DialogItem[strings.length];
            for(int i = 0; i < strings.length; i++)
            {
                res[i] = new DialogItem(i, strings[i]);
            }
            return res;
        }
    }

    /**
     * Used as a key of the group map. With no equals override, each new instance is a separate
     * group even when the ids are equal.
     */
    public static class DialogItemGroup {
        private final CharSequence subtitle;
        private final Integer iconResId;
        private final int id;
        private CharSequence title;
        public DialogItemGroup(int i, CharSequence title) {
            this(i, title, null, null);
        }
        public DialogItemGroup(int id, CharSequence title, Integer iconResId, CharSequence subtitle) {
            this.id = id;
            this.title = title;
            this.iconResId = iconResId;
            this.subtitle = subtitle;
        }
        public CharSequence getTitle() {
            return title;
        }
        public CharSequence getSubtitle() {
            return subtitle;
        }
        public Integer getIconResId() {
            return iconResId;
        }
    }

    /**
     * Receives true only when the dialog closed because an item was clicked while dismissOnSelect
     * was on.
     */
    public interface OnDismissed {
        void onDismissed(boolean itemSelected);
    }

    public interface OnGroupClicked {
        void onGroupClicked(DialogItemGroup dialogItem);
    }

    public interface OnItemSelected {
        public void onItemSelected(DialogItem item);
    }
}
