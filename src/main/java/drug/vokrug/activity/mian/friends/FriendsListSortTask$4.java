package drug.vokrug.activity.mian.friends;

import java.util.Comparator;

/**
 * Ascending group type: today (0) before tomorrow (1) before in two days (2).
 */
final class FriendsListSortTask$4 implements Comparator<FriendListItem> {
    @Override
    public int compare(FriendListItem lhs, FriendListItem rhs) {
        return Integer.signum(lhs.getGroupType().intValue() - rhs.getGroupType().intValue());
    }
}
