/*
 * Event for a friendship between the event's user and friendId. The description is a localized
 * string chosen by the user's gender, and equality adds friendId on top of Event's author-and-time
 * check.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.widget.OrangeMenu;

public class FriendshipEvent extends Event {
    private final Long friendId;

    public FriendshipEvent(Long userId, Long friendId, Long serverEventTime) {
        super(userId, serverEventTime);
        this.friendId = friendId;
    }

    @Override
    public CharSequence describe(Context context) {
        // Looks the user up at each call, so the text reflects whatever UserInfoStorage holds at
        // that moment.
        return L10n.translateFlag("frinedship_event_description", UserInfoStorage.getUserInfo(getUserId()).isMale());
    }

    @Override
    public void onShown() {
    }

    @Override
    public boolean equals(Object o) {
        boolean res = false;
        if (o instanceof FriendshipEvent) {
            FriendshipEvent e = (FriendshipEvent) o;
            // friendId is compared null-safely: two null friend ids match.
            res = super.equals(o) && (e.friendId != null && e.friendId.equals(friendId) ||
                    e.friendId == null && friendId == null);
        }
        return res;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (friendId != null ? friendId.hashCode() : 0);
        return result;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }

    public UserInfo getFriend() {
        // Resolved from the stored id on each call rather than held.
        return UserInfoStorage.getUserInfo(friendId);
    }

    public Long getFriendId() {
        return friendId;
    }
}
