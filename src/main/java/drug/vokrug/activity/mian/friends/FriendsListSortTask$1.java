package drug.vokrug.activity.mian.friends;

import drug.vokrug.objects.system.FriendshipRequestNotification;

import java.util.Comparator;

/**
 * Ascending by request time: older requests first.
 */
final class FriendsListSortTask$1 implements Comparator<FriendshipRequestNotification> {
    @Override
    public int compare(FriendshipRequestNotification lhs, FriendshipRequestNotification rhs) {
        return Long.signum(lhs.getTime() - rhs.getTime());
    }
}
