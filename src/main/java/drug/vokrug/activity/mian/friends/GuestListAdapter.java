/*
 * Shows visitors in a list with sticky date headers. Each row binds the guest's user through a
 * BaseViewHolder, shows text built from the user's info, and puts the visit time as hours and
 * minutes in a fixed-width rank column. Headers are labelled today or yesterday, or otherwise with
 * the visit date, and show the item's group size. The row holder recolors the rank column when its
 * menu is shown or hidden.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.activity.mian.StickyHeadersBaseAdapter;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class GuestListAdapter extends StickyHeadersBaseAdapter<GuestListItem> {
    private final DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final String todayLabel = Utils.getCapitalizedText("today");
    private final String yesterdayLabel = Utils.getCapitalizedText("yesterday");
    private final int itemWidth;
    /**
     * Package-visible so GuestViewHolder can read it when its menu opens.
     */
    final int menuBackgroundColor;

    public GuestListAdapter(Context context) {
        super(context);
        // Read once, then applied to the rank column of each newly inflated row so that the times
        // line up.
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.guest_visit_time_width);
        menuBackgroundColor = context.getResources().getColor(R.color.bg_orange_menu_container);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rank width and holder are set only on fresh inflation; recycled rows keep them.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.list_item_with_rating, parent, false);
            GuestViewHolder holder = new GuestViewHolder(this, convertView);
            convertView.setTag(holder);
            ViewGroup.LayoutParams rankParams = holder.rankView.getLayoutParams();
            Assert.assertNotNull(rankParams);
            rankParams.width = itemWidth;
        }
        GuestViewHolder holder = (GuestViewHolder) convertView.getTag();

        GuestListItem item = getItemAt(position);
        Guest guest = item.guest;
        UserInfo userInfo = guest.getUserInfo();
        long visitTime = guest.getElapsed();
        holder.setItem(guest);
        holder.bind();
        holder.bindAfterNick();

        holder.mainText.setText(buildUserText(userInfo));
        // Formats the elapsed value as a millisecond time, showing only hours and minutes in the
        // device time zone.
        holder.rankView.setText(timeFormat.format(visitTime));

        return super.getView(position, convertView, parent);
    }

    private CharSequence buildUserText(UserInfo userInfo) {
        return MessageBuilder.build(getContext(), userInfo.getFirstName(), MessageBuilder.BuildType.SMILES);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_list_group, parent, false);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        GuestListItem item = getItemAt(position);
        GuestListItem.Type type = item.type;
        String groupCount = String.format("%d", item.groupSize);
        // TODAY and YESTERDAY use fixed labels, and any other type shows the date of the item's
        // guest.
        String groupTitle = (type == GuestListItem.Type.TODAY ? todayLabel :
            type == GuestListItem.Type.YESTERDAY ? yesterdayLabel :
            formatVisitTime(item.guest));
        holder.count.setText(groupCount);
        holder.title.setText(groupTitle);
        return convertView;
    }

    private String formatVisitTime(Guest guest) {
        return GroupViewHolder.dateFormat.format(guest.getElapsed());
    }

    public static class GuestViewHolder extends BaseViewHolder {
        TextView rankView;
        final GuestListAdapter adapter;

        public GuestViewHolder(GuestListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            Views.inject(this, view);
            // The rank view is passed to setRootView, so that column is used as the row's root
            // view.
            setRootView(rankView);
        }

        @Override
        public void onMenuHidden() {
            // Restores the default look that onMenuShown changes: black text on a transparent
            // background.
            rankView.setTextColor(Color.BLACK);
            rankView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onMenuShown() {
            rankView.setTextColor(Color.WHITE);
            // Matches the rank column to the menu container's background color.
            rankView.setBackgroundColor(adapter.menuBackgroundColor);
        }
    }
}
