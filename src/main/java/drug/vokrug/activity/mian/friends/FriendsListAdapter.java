/*
 * Renders the friends screen as an expandable list. setData receives parallel lists of child rows
 * and group types; each group header shows a translated title and its row count. Child rows use
 * one of two layouts. Rows in the request group, and birthday rows for today, get a quick-action
 * button; their shared click listeners find the row's user through the holder stored as the view
 * tag. When a selector is set, plain rows use a checkbox layout and show each user's selection
 * state. Birthday rows show how soon the birthday is, and all other rows show text built from the
 * user's info.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.activity.share.ISelectableHolder;
import drug.vokrug.activity.share.ISelector;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseExpandableAdapter;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

import java.util.List;

public class FriendsListAdapter extends BaseExpandableAdapter<FriendListItem> {
    /**
     * Titles are translated once per adapter instance, and getGroupTitle maps each GroupType to
     * one of them.
     */
    private final String requestsTitle = L10n.translate("friends_requests");
    private final String freshFamiliarsTitle = L10n.translate("fresh_familiars");
    private final String birthdaysTitle = L10n.translate("friends_birthdays");
    private final String onlineTitle = L10n.translate("friends_online");
    private final String offlineTitle = L10n.translate("friends_offline");
    private final String familiarsTitle = L10n.translate("friends_waiting_for_answer");
    /**
     * Parallel to the lists given to setGroups: index i holds the type of group i, so both must
     * keep the same length.
     */
    private List<GroupType> groupTypes;
    /**
     * Null means selection mode is off. It is read on every child bind rather than stored in the
     * views.
     */
    private ISelector selector;

    public FriendsListAdapter(Context context) {
        super(context);
    }

    public void setData(List<List<FriendListItem>> lists, List<GroupType> groupTypes) {
        // Precondition: one GroupType per group list, otherwise the lookups by group position
        // would go out of step with the rows.
        Assert.assertEquals(lists.size(), groupTypes.size(), "data and types should be the same size");
        this.groupTypes = groupTypes;
        setGroups(lists);
    }

    @Override
    public long getGroupId(int position) {
        // The id comes from the enum's fixed position, not the index, so ids stay stable when
        // empty groups are left out. For example, with no requests, ONLINE may sit at index 1 but
        // still gets id 3.
        return groupTypes.get(position).position;
    }

    @Override
    public int getChildTypeCount() {
        // Type 0 is a plain row and type 1 is a row with a fast-action button; getChildType never
        // returns any other value.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        GroupType type = groupTypes.get(groupPosition);
        FriendListItem item = getChildItem(groupPosition, childPosition);
        // && binds tighter than ||, so every request row is type 1, but a birthday row is type 1
        // only when its group type is 0. For example, a BIRTHDAY item with group type 1 (tomorrow)
        // gets a plain row.
        return type == GroupType.BIRTHDAY && item.getGroupType() == 0 || type == GroupType.REQUEST_IN ? 1 : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Header views are inflated only when no recycled view is offered. The holder kept in the
        // tag lets later binds skip findViewById.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_list_group, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        holder.count.setText(String.format("%d", getGroupItems(groupPosition).size()));
        holder.title.setText(getGroupTitle(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastInGroup, View convertView, ViewGroup parent) {
        if (getChildType(groupPosition, childPosition) == 0) {
            convertView = obtainBaseView(convertView, parent);
        } else {
            convertView = obtainFastMenuView(groupPosition, convertView, parent);
        }

        BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
        FriendListItem item = getChildItem(groupPosition, childPosition);
        holder.setItem(item);
        // Read after setItem so the id belongs to the item just bound, not to the row's previous
        // item.
        Long userId = holder.getUserId();
        holder.bind();
        holder.bindAfterNick();

        if (groupTypes.get(groupPosition) == GroupType.BIRTHDAY) {
            holder.mainText.setText(buildBirthdayText(item));
        } else {
            holder.mainText.setText(buildStatusText(userId));
        }
        // The last child of a group draws no divider.
        holder.itemView.setDrawDivider(!isLastInGroup);

        // Only ViewHolder rows have a checkbox. Plain BaseViewHolder and fast-menu rows ignore
        // selection.
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            boolean isSelectable = selector != null;
            vh.setSelected(isSelectable, isSelectable && selector.isSelected(userId));
        }
        return super.getChildView(groupPosition, childPosition, isLastInGroup, convertView, parent);
    }

    private View obtainBaseView(View convertView, ViewGroup parent) {
        // A recycled view is reused only when its tag is exactly a BaseViewHolder; otherwise a new
        // view is inflated with the layout chosen by whether a selector is set.
        if (convertView == null || convertView.getTag().getClass() != BaseViewHolder.class) {
            int resourceId = selector != null ? R.layout.list_item_selector : R.layout.list_item;
            convertView = getInflater().inflate(resourceId, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(selector != null ? new ViewHolder(convertView) : new BaseViewHolder(convertView));
        }
        return convertView;
    }

    private View obtainFastMenuView(final int groupPosition, View convertView, ViewGroup parent) {
        // Recycled views from the plain layout lack the action views, so they are replaced by a
        // freshly inflated fast-menu view.
        if (convertView == null || !(convertView.getTag() instanceof FastMenuViewHolder)) {
            convertView = getInflater().inflate(R.layout.list_item_with_fast_menu, parent, false);
            FastMenuViewHolder holder = new FastMenuViewHolder(convertView);
            Assert.assertNotNull(convertView);
            convertView.setTag(holder);
        }
        FastMenuViewHolder holder = (FastMenuViewHolder) convertView.getTag();
        // Both action views carry the holder as their tag, so the shared click listeners can
        // recover the row's user id from the clicked view.
        holder.actionButton.setTag(holder);
        holder.actionParent.setTag(holder);

        switch (groupTypes.get(groupPosition)) {
        case REQUEST_IN:
            holder.actionParent.setOnClickListener(requestClickListener);
            holder.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_om_add_friend, 0, 0);
            holder.actionButton.setText(L10n.translate("action_button_take").toUpperCase());
            break;
        case BIRTHDAY:
            holder.actionParent.setOnClickListener(birthdayClickListener);
            holder.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_om_gift, 0, 0);
            holder.actionButton.setText(L10n.translate("action_button_present").toUpperCase());
            break;
        default:
            // getChildType gives type 1 only to REQUEST_IN and BIRTHDAY groups, so reaching here
            // means those two methods no longer agree.
            Assert.assertTrue(false, "fast menu_legacy only for birthdays and requests");
        }
        return convertView;
    }

    /**
     * A single listener instance serves every birthday row; the row is identified only by the
     * clicked view's tag.
     */
    private View.OnClickListener birthdayClickListener = new BirthdayClickListener(this);

    private View.OnClickListener requestClickListener = new RequestClickListener(this);

    public CharSequence buildStatusText(Long userId) {
        return MessageBuilder.build(getContext(), getUserInfo(userId).getFirstName(), MessageBuilder.BuildType.SMILES);
    }

    private Spanned buildBirthdayText(FriendListItem item) {
        // Items built without a group type get empty text. Otherwise 0, 1 and 2 select today,
        // tomorrow and in two days, and any other value selects the generic soon text.
        if (item.getGroupType() == null) {
            return new SpannableString("");
        } else {
            String birthdayText;
            switch (item.getGroupType()) {
                case 0:  birthdayText = L10n.translate("birthday_today"); break;
                case 1:  birthdayText = L10n.translate("birthday_tomorow"); break;
                case 2:  birthdayText = L10n.translate("birthday_in_two_days"); break;
                default: birthdayText = L10n.translate("birthday_soon"); break;
            }
            // The translated strings are parsed as HTML, so markup in them becomes styled spans.
            return Html.fromHtml(birthdayText);
        }
    }

    private String getGroupTitle(int groupPosition) {
        GroupType type = groupTypes.get(groupPosition);
        String title;
        switch (type) {
        case REQUEST_IN: title = requestsTitle; break;
        case FRESH_FAMILIAR: title = freshFamiliarsTitle; break;
        case BIRTHDAY: title = birthdaysTitle; break;
        case ONLINE: title = onlineTitle; break;
        case OFFLINE: title = offlineTitle; break;
        case FAMILIARS: title = familiarsTitle; break;
        // Every enum constant has its own case, so this default only guards against constants
        // added later.
        default: title = offlineTitle;
        }
        return title;
    }

    public void setSelector(ISelector selector) {
        this.selector = selector;
    }

    static class BirthdayClickListener implements View.OnClickListener {
        final FriendsListAdapter adapter;

        BirthdayClickListener(FriendsListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            // The tag is the FastMenuViewHolder set in obtainFastMenuView.
            BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
            Statistics.logStat("user.action", "present.birthday.fast menu");
            // The cast requires the adapter to have been created with a FragmentActivity context.
            UserActions.sendPresent(viewHolder.getUserId(), (FragmentActivity) adapter.getContext());
        }
    }

    static class RequestClickListener implements View.OnClickListener {
        final FriendsListAdapter adapter;

        RequestClickListener(FriendsListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
            Statistics.logStat("user.action", "agree to friends request.fast menu");
            // Accepting the request uses the same user id recovered from the tag; the outcome is
            // not reported back to the adapter.
            UserActions.addToFriends(viewHolder.getUserId(), false, null);
        }
    }

    public static class FastMenuViewHolder extends BaseViewHolder {
        public TextView actionButton;
        public View actionParent;

        public FastMenuViewHolder(View view) {
            super(view);
            Views.inject(this, view);
        }
    }

    public enum GroupType {
        /**
         * Each position value is used as the group id in getGroupId, so the values must stay
         * unique.
         */
        REQUEST_IN(0), FRESH_FAMILIAR(1), BIRTHDAY(2), ONLINE(3), OFFLINE(4), FAMILIARS(5);
        public final int position;

        GroupType(int position) {
            this.position = position;
        }
    }

    public static class ViewHolder extends BaseViewHolder implements ISelectableHolder {
        public View checkbox;

        public ViewHolder(View view) {
            super(view);
            Views.inject(this, view);
        }

        @Override
        public void setSelected(boolean active, boolean selected) {
            // With selection active, the checkbox shows only for selected users and the row color
            // level follows the selection. With selection inactive, the checkbox is always hidden.
            if (active) {
                checkbox.setVisibility(selected ? View.VISIBLE : View.GONE);
                checkbox.bringToFront();
                itemView.setColorLevel(selected ? 1 : 0);
            } else {
                checkbox.setVisibility(View.GONE);
            }
        }
    }
}
