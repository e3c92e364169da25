/*
 * Asks for a page of a user's presents as request 45, stores each present on that user's UserInfo
 * and then posts itself on the event bus. When the user is the current one it also posts
 * CurrentUserAvaEvent, after the first event.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.UserInfoStorage;

public class UserPresentsCommand extends Command implements IEvent {
	public final Long userId;

	public UserPresentsCommand(Long userId, long offset, Integer limit) {
		super(45);
		addLongArray(new Long[] { offset, limit.longValue() });
		addLong(userId);
		this.userId = userId;
	}

	public UserPresentsCommand(Long userId, Integer limit) {
		this(userId, limit.intValue(), Integer.valueOf(0));
	}

	@Override
	protected void parseResponse(long request, Object[] result) {
		UserInfo store = UserInfoStorage.getUserInfo(userId);
		ICollection[] collection = (ICollection[]) result[2];

		// Each entry starts with a Long array. If more items follow, they are the sender's user
		// info, a message and a timestamp, which make an ExtendedPresentInfo; otherwise the entry
		// becomes a plain PresentInfo.
		for (ICollection i : collection) {
			Iterator xx = i.iterator();
			Long[] xxi = (Long[]) xx.next();
			if (xx.hasNext()) {
				UserInfo src = UserInfoFactory.getInstance().loadUserInfo(xx.next());
				String msg = (String)xx.next();
				Long ts = (Long)xx.next();
				store.addPresent(new ExtendedPresentInfo(xxi[0], src.getUserId(), msg, ts, xxi[1]));
			} else {
				store.addPresent(new PresentInfo(xxi[0], xxi[1]));
			}
		}
		// The first reply item says whether a total is known; if it is not, the total is cleared
		// to null.
		if ((Boolean) result[0]) {
			store.setPresentTotal((Long) result[1]);
		} else {
			store.setPresentTotal((Long) null);
		}
		eventBus.post(this);
		if (UserInfoStorage.isCurrentUser(userId)) {
			eventBus.post(new CurrentUserAvaEvent());
		}
	}
}
