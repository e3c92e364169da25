/*
 * Binds a list of badge categories to rows that show the category's localized title, its badge
 * count and a fixed row of preview slots taken from the inflated layout. onBindViewHolder hands
 * slot i the category's i-th badge, or null when the category has fewer badges than the row has
 * slots. Each holder wires its clicks once, when it is created, and looks up the current item
 * through getAdapterPosition at click time before reporting to the Callback. The loader, user info
 * and selected id set held by the adapter are handed to every slot through setup.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.recycler.BaseRecyclerViewAdapter;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;
import drug.vokrug.utils.image.BadgesLoader;

import fr.im.R;

import java.util.List;
import java.util.Set;

/**
 * Badge categories with own badges preview
 */
public class PreviewAdapter extends BaseRecyclerViewAdapter<BadgeCategory, PreviewAdapter.VH> {

    final Callback callback;
    final BadgesLoader badgesLoader;
    final CurrentUserInfo currentUserInfo;
    final Set<Long> selectedIds;

    public PreviewAdapter(Context context, List<BadgeCategory> data, BadgesLoader badgesLoader, CurrentUserInfo currentUserInfo, Set<Long> selectedIds, Callback callback) {
        super(context, data);
        this.selectedIds = selectedIds;
        this.callback = callback;
        this.badgesLoader = badgesLoader;
        this.currentUserInfo = currentUserInfo;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(this, inflater.inflate(R.layout.item_badge_category, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        BadgeCategory item = getItem(position);
        // The count is the size of the category's badge list, not the number of slots; e.g. 7
        // badges in a 4-slot row still shows 7.
        String presentCount = String.valueOf(item.badges.size());
        holder.nameView.setText(getCategoryTitle(item));
        holder.countView.setText(presentCount);
        for (int i=0; i<holder.badgesPreview.getChildCount(); i++) {
            BadgeItemView badgeItemView = (BadgeItemView) holder.badgesPreview.getChildAt(i);
            // Slots past the end of the list get null, so a category with 2 badges in a 4-slot row
            // binds slots 2 and 3 to null.
            Badge badge = i < item.badges.size() ? item.badges.get(i) : null;
            badgeItemView.bind(badge, item.id);
        }
    }

    private String getCategoryTitle(BadgeCategory item) {
        // The title key is "badge." plus the category id, e.g. id 3 looks up "badge.3".
        return L10n.translate("badge." + item.id);
    }

    /**
     * Receives row taps: the more button reports the whole category, and a filled slot reports its
     * badge.
     */
    interface Callback {
        void onCategorySelected(BadgeCategory category);
        void onBadgeSelected(Badge badge);
    }

    static class VH extends RecyclerView.ViewHolder {

        final PreviewAdapter adapter;
        View moreButton;
        TextView nameView;
        TextView countView;
        ViewGroup badgesPreview;

        public VH(final PreviewAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            Views.inject(this, v);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The position is read at click time, so the listener stays correct after this
                    // holder is rebound to another row.
                    BadgeCategory item = adapter.getItem(getAdapterPosition());
                    adapter.callback.onCategorySelected(item);
                }
            });
            for (int i=0; i<badgesPreview.getChildCount(); i++) {
                final BadgeItemView child = (BadgeItemView) badgesPreview.getChildAt(i);
                // Slots are set up once per holder, not on every bind, with the adapter's loader,
                // user and selected ids.
                child.setup(adapter.currentUserInfo, adapter.badgesLoader, adapter.selectedIds);
                // The slot index is captured per child; a tap on a slot whose index is past the
                // badge list does nothing.
                final int position = i;
                child.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        BadgeCategory item = adapter.getItem(getAdapterPosition());
                        if (position < item.badges.size()) {
                            adapter.callback.onBadgeSelected(item.badges.get(position));
                        }
                    }
                });
            }
        }
    }
}
