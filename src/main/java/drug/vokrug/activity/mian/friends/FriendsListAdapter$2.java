package drug.vokrug.activity.mian.friends;

import android.view.View;

import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.Statistics;
import drug.vokrug.widget.BaseViewHolder;

/**
 * Fast-menu action for incoming requests: logs the action and accepts the request for the row's
 * user.
 */
class FriendsListAdapter$2 implements View.OnClickListener {
    final FriendsListAdapter adapter;

    FriendsListAdapter$2(FriendsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
        Statistics.logStat("user.action", "agree to friends request.fast menu");
        UserActions.addToFriends(viewHolder.getUserId(), false, null);
    }
}
