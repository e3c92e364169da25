/*
 * Requests short info for one or several user ids as request 51. It updates each returned user and
 * evicts its avatar, then posts one UserInfoEvent with all the requested ids.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.image.AvatarStorage;

public class UserSmallInfoCommand extends Command {
	private Long[] ids;

	public UserSmallInfoCommand(Long id) {
		this(new Long[]{id});
	}

	public UserSmallInfoCommand(Long[] ids) {
		super(51);
		this.ids = ids;
		addLongArray(ids);
	}

	@Override
	protected void parseResponse(long requestId, Object[] args) {
		// The user collections are the second reply item.
		ICollection[] colls = (ICollection[]) args[1];
		for (ICollection coll : colls) {
			UserInfo info = this.getUserInfo(coll);
			AvatarStorage avatarStorage = AvatarStorage.getInstance();
			if (avatarStorage != null) {
				avatarStorage.evictAvatar(info);
			}
		}
		eventBus.post(new UserInfoEvent(ids));
	}
}
