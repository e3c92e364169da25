package drug.vokrug.activity.mian.friends;

import android.view.View;

import butterknife.Views;

import drug.vokrug.activity.share.ISelectableHolder;
import drug.vokrug.widget.BaseViewHolder;

/**
 * Row holder used when a selector is set. The checkbox marks selected users.
 */
public class FriendsListAdapter$ViewHolder extends BaseViewHolder implements ISelectableHolder {
    public View checkbox;

    public FriendsListAdapter$ViewHolder(View view) {
        super(view);
        Views.inject(this, view);
    }

    @Override
    public void setSelected(boolean active, boolean selected) {
        if (active) {
            checkbox.setVisibility(selected ? View.VISIBLE : View.GONE);
            checkbox.bringToFront();
            itemView.setColorLevel(selected ? 1 : 0);
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }
}
