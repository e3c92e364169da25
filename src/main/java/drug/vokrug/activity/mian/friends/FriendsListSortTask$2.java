package drug.vokrug.activity.mian.friends;

import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;

import java.util.Comparator;

final class FriendsListSortTask$2 implements Comparator<FriendListItem> {
    // Current user goes last; then users with a known last update, newest first; then by nick.
    @Override
    public int compare(FriendListItem lhs, FriendListItem rhs) {
        Long cuid = UserInfoStorage.getCurrentUserId();
        if (lhs.getUserInfo().getId().equals(cuid)) {
            return 1;
        } else if (rhs.getUserInfo().getId().equals(cuid)) {
            return -1;
        } else {
            // -1 means no known last update. Two such users compare by nick, case-sensitively. A
            // known update always sorts before an unknown one.
            if (lhs.getUserInfo().getLastUpdate() == -1 || rhs.getUserInfo().getLastUpdate() == -1) {
                if (lhs.getUserInfo().getLastUpdate() == -1 && rhs.getUserInfo().getLastUpdate() == -1) {
                    return lhs.getUserInfo().getNick().compareTo(rhs.getUserInfo().getNick());
                }
                if (lhs.getUserInfo().getLastUpdate() != -1) {
                    return rhs.getUserInfo().getLastUpdate() == -1 ? -1 : 0;
                } else {
                    return 1;
                }
            }
            // Arguments are swapped for descending order: lastUpdate 500 sorts before 300.
            return Utils.compareLongs(rhs.getUserInfo().getLastUpdate(), lhs.getUserInfo().getLastUpdate());
        }
    }
}
