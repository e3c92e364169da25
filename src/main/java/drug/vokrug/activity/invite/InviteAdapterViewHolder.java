/*
 * Holds the views of one invite row so getView finds them once. The constructor has Butter Knife
 * inject the fields from the row view, and the adapter stores the holder as that view's tag.
 */
package drug.vokrug.activity.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.views.shape.AvatarView;

class InviteAdapterViewHolder {
    final InviteAdapter adapter;

    TextView costText;

    TextView registerText;

    View costContainer;

    TextView title;
    
    TextView subText;
    
    AvatarView avatar;

    InviteAdapterViewHolder(InviteAdapter adapter, View v) {
        this.adapter = adapter;
        Views.inject(this, v);
    }
}
