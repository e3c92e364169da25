/*
 * Feeds the badges of one category into a RecyclerView of BadgeItemView cells and reports taps
 * through a Callback. Each holder wires its cell once at creation with the adapter's current user,
 * loader and owned-id set. onBindViewHolder then only binds the badge at a position together with
 * the category id, which decides between free and priced display.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.recycler.BaseRecyclerViewAdapter;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;
import drug.vokrug.utils.image.BadgesLoader;

import fr.im.R;

import java.util.Set;

public class CategoryAdapter extends BaseRecyclerViewAdapter<Badge, CategoryAdapter.VH> {
    final Set<Long> ownedBadgeIds;
    BadgesLoader badgesLoader;
    CategoryAdapter.Callback callback;
    private BadgeCategory category;
    CurrentUserInfo currentUser;

    static interface Callback {
        public void onBadgeSelected(Badge badge);
    }

    public CategoryAdapter(Context context, CurrentUserInfo currentUser, BadgeCategory category, BadgesLoader badgesLoader,
                           Set<Long> ownedBadgeIds, Callback callback) {
        // The category's own badge list becomes the adapter data, so the grid shows that list in
        // its given order.
        super(context, category.badges);
        this.currentUser = currentUser;
        this.category = category;
        this.badgesLoader = badgesLoader;
        this.callback = callback;
        this.ownedBadgeIds = ownedBadgeIds;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_badge must be a BadgeItemView, since VH casts itemView to it.
        View root = inflater.inflate(R.layout.item_badge, parent, false);
        return new VH(this, root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Badge badge = (Badge) getItem(position);
        holder.badgeItem.bind(badge, category.id);
    }

    static class VH extends RecyclerView.ViewHolder {
        final CategoryAdapter adapter;
        BadgeItemView badgeItem;

        public VH(CategoryAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            badgeItem = (BadgeItemView) itemView;
            // Done once here rather than on every bind because setup only stores references, and
            // recycled views keep them.
            badgeItem.setup(adapter.currentUser, adapter.badgesLoader, adapter.ownedBadgeIds);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a holder reused for another row
                    // reports the badge now under it.
                    int position = getAdapterPosition();
                    Badge badge = (Badge) VH.this.adapter.getItem(position);
                    VH.this.adapter.callback.onBadgeSelected(badge);
                }
            });
        }
    }

}
