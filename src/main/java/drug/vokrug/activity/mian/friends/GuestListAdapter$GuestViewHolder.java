package drug.vokrug.activity.mian.friends;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.widget.BaseViewHolder;

/**
 * Guest row holder. The rank view switches to white on the orange menu color while the row menu is
 * shown, and back to black on transparent when it hides.
 */
public class GuestListAdapter$GuestViewHolder extends BaseViewHolder {
    TextView rankView;
    final GuestListAdapter adapter;

    public GuestListAdapter$GuestViewHolder(GuestListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        Views.inject(this, view);
        setRootView(rankView);
    }

    @Override
    public void onMenuHidden() {
        rankView.setTextColor(Color.BLACK);
        rankView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onMenuShown() {
        rankView.setTextColor(Color.WHITE);
        rankView.setBackgroundColor(adapter.menuBackgroundColor);
    }
}
