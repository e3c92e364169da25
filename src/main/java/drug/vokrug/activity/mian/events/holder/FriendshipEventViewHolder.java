/*
 * Base for friendship-event holders. onBind stores the other user's id, and addFriend uses it to
 * send a friend request, log a statistic and show a short toast. addFriend needs a prior bind,
 * since otherGuyId stays null until then.
 */
package drug.vokrug.activity.mian.events.holder;

import android.view.View;

import drug.vokrug.objects.system.UserActions;
import drug.vokrug.objects.system.events.FriendshipEvent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.DialogBuilder;

public abstract class FriendshipEventViewHolder extends EventViewHolder {

    /**
     * Package-visible so that subclasses can read the id set in onBind.
     */
    Long otherGuyId;

    FriendshipEventViewHolder(View itemView, IEventViewHolderPresenter presenter) {
        super(itemView, presenter);
    }

    protected void addFriend(String source) {
        Statistics.userAction("addFriend." + getSourceStatName());
        UserActions.addFriend(otherGuyId, false, getActivity(), source);
        DialogBuilder.showToastShort("events_toast_friendship_request");
    }

    @Override
    protected void onBind() {
        otherGuyId = ((FriendshipEvent) getEvent()).getOtherUserId();
    }
}
