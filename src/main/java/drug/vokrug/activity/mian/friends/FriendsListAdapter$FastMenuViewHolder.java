package drug.vokrug.activity.mian.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.widget.BaseViewHolder;

/**
 * Row holder for birthday and request rows, adding the action button and its clickable parent.
 */
public class FriendsListAdapter$FastMenuViewHolder extends BaseViewHolder {
    public TextView actionButton;
    public View actionParent;

    public FriendsListAdapter$FastMenuViewHolder(View view) {
        super(view);
        Views.inject(this, view);
    }
}
