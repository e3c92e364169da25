package drug.vokrug.activity.mian.friends;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.Statistics;
import drug.vokrug.widget.BaseViewHolder;

/**
 * Fast-menu gift action for birthday rows. The adapter's context must be a FragmentActivity, or
 * the cast below throws.
 */
class FriendsListAdapter$1 implements View.OnClickListener {
    final FriendsListAdapter adapter;

    FriendsListAdapter$1(FriendsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
        Statistics.logStat("user.action", "present.birthday.fast menu");
        UserActions.sendPresent(viewHolder.getUserId(), (FragmentActivity) adapter.getContext());
    }
}
