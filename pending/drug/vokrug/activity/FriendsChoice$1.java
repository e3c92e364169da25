/*
 * Orders friend list items with online users first, then by nick ignoring case. For example, an
 * online "bob" comes before an offline "alice", and among offline users "Ann" comes before "bob".
 */
package drug.vokrug.activity;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;

import java.util.Comparator;

class FriendsChoice$1 implements Comparator<IListItemInfo> {
	final FriendsChoice choice;

	FriendsChoice$1(final FriendsChoice choice) {
		super();
		this.choice = choice;
	}

	@Override
	public int compare(IListItemInfo o1, IListItemInfo o2) {
		int res = 0;

		UserInfo user1 = o1.getUserInfo();
		UserInfo user2 = o2.getUserInfo();

		// If either item has no user info, the pair counts as equal (0).
		if (user1 != null && user2 != null) {
			boolean online1 = user1.isOnline();
			boolean online2 = user2.isOnline();
			if (online1 != online2) {
				res = online1 ? -1 : 1;
			} else {
				String nick1 = user1.getNick();
				String nick2 = user2.getNick();
				res = nick1.compareToIgnoreCase(nick2);
			}
		}

		return res;
	}
}
