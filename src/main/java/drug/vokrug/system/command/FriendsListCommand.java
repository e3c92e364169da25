/*
 * Loads friends page by page. Each answer's third argument lists user forms with online flags. New
 * ids join a list shared by the whole command chain, and the list is saved to UserInfoStorage.
 * Cached avatars of online friends are evicted, and sorting is scheduled. A next-page command
 * starts at the loaded count, and handleResponse decides whether to send it.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.mian.friends.FriendsListSortTask;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.List;

public class FriendsListCommand extends Command {

	/**
	 * The same list instance is handed to each next-page command, so ids accumulate without
	 * duplicates across pages.
	 */
	private final List<Long> friendIds;
	private int loadedCount;

    private FriendsListCommand(final Long chunkSize, final Long chunkOffset, List<Long> friendIds) {
        super(17);
        this.addLongArray(new Long[] { chunkSize, chunkOffset });

        this.friendIds = friendIds;
        // Starts at the page offset and counts every entry, duplicates included, so offsets keep
        // growing across the chain.
        loadedCount = (int) chunkOffset.longValue();
    }

	public FriendsListCommand() {
		this(listChunkSize, 0l, new ArrayList<Long>());
	}

	@Override
	protected void parseResponse(long commandId, Object[] arguments) {
		
		ICollection[] users = (ICollection[]) arguments[2];
		for (int j = 0; j < users.length; j++) {
			Iterator it = users[j].iterator();
			UserInfo userInfo = getUserInfo(it.next());
			userInfo.setOnline((Boolean)it.next());
			if (!friendIds.contains(userInfo.getId())) {
				friendIds.add(userInfo.getId());
			}
			loadedCount++;
		}

		UserInfoStorage.setFriends(friendIds);

		// Walks all friends loaded so far, not only this page.
		for (Long uid : friendIds) {
			AvatarStorage avatarStorage = AvatarStorage.getInstance();
			UserInfo ui = UserInfoStorage.getUser(uid);
			if (ui.isOnline() && avatarStorage != null) {
				avatarStorage.evictAvatar(ui);
			}
		}

		FriendsListSortTask.schedule2();

		// Example: pages of 20 from offset 0 give 20, so the next command asks for offset 20 with
		// the same list.
		FriendsListCommand friendsListCommand = new FriendsListCommand(listChunkSize, (long) loadedCount, friendIds);
		handleResponse(friendsListCommand, arguments, (long) loadedCount);
	}
}
