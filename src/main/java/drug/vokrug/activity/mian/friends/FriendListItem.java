/*
 * Holds a friend's user id with an optional group type and gives the list a signed id that depends
 * on that type. The user's info is looked up from UserInfoStorage each time it is asked for.
 */
package drug.vokrug.activity.mian.friends;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.widget.OrangeMenu.Identifiable;

public class FriendListItem implements Identifiable {
	private final Long userId;
	private final Integer groupType;
	private final Long sortKey;

	public FriendListItem(Long userId) {
		this(userId, null);
	}

	public FriendListItem(Long userId, Integer groupType) {
		this.userId = userId;
		this.groupType = groupType;
		// Items of a group type up to 2 get the negated user id as their id
		if (groupType == null || groupType > 2) {
			// For example, user 42 with group type 1 gets id -42, while with type 3 or no type it
			// gets 42.
			sortKey = userId;
        } else {
            sortKey = -userId;
        }
	}
	
	public Integer getGroupType() {
		return groupType;
	}
	
	@Override
	public Long getId() {
		return sortKey;
	}
	
	@Override
	public Identifiable getData() {
		return null;
	}

	@Override
	public Long getUserId() {
		return userId;
	}

	public UserInfo getUserInfo() {
		return UserInfoStorage.getUser((getUserId()));
	}
}
