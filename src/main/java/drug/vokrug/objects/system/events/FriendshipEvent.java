/*
 * Records that one user became friends with another at a given time. Equality and hashing extend
 * the base event with the other user's id. The other user's profile is resolved from the user
 * repository on demand.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.component.UsersRepository;

public class FriendshipEvent extends Event {
	private final Long otherUserId;

	public FriendshipEvent(Long myFriendId, Long otherUserId, Long eventTime) {
		super(myFriendId, eventTime);
		this.otherUserId = otherUserId;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Requires a FriendshipEvent, base equality and equal other-user ids, where two nulls also
		// count as equal.
		if (!(obj instanceof FriendshipEvent))
			return false;
		FriendshipEvent ev = (FriendshipEvent) obj;
		return  super.equals(obj) &&
				((ev.otherUserId != null && ev.otherUserId.equals(otherUserId)) || (ev.otherUserId == null && otherUserId == null));
	}

	@Override
	public int hashCode() {
		// Extends the base hash by 31 and adds the other id's hash, or 0 for null, keeping it
		// consistent with equals.
		return super.hashCode() * 31 + (otherUserId != null ? otherUserId.hashCode() : 0);
	}

	public UserInfo getOtherUser() {
		UsersRepository storage = Components.getUserStorageComponent();
		// Returns null when the user repository is not available instead of failing.
		return storage != null ? storage.getUser(otherUserId) : null;
	}
	
	public Long getOtherUserId() {
		return otherUserId;
	}

	@Override
	public void onEventHappens() {

	}
}
