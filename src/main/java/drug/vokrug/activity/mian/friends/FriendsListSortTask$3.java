package drug.vokrug.activity.mian.friends;

import java.util.Comparator;

/**
 * Case-insensitive nick order using the default locale. Null nicks go last, and two nulls are
 * equal.
 */
final class FriendsListSortTask$3 implements Comparator<FriendListItem> {
    @Override
    public int compare(FriendListItem lhs, FriendListItem rhs) {
        String nick1 = lhs.getUserInfo().getNick();
        String nick2 = rhs.getUserInfo().getNick();
        if (nick1 == null && nick2 == null) {
            return 0;
        }
        if (nick1 == null) {
            return 1;
        }
        if (nick2 == null) {
            return -1;
        }
        return nick1.toLowerCase().compareTo(nick2.toLowerCase());
    }
}
