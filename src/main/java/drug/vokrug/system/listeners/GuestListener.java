/*
 * Converts a guests command into Guest records, hands them to the guests component on the UI
 * thread, then posts a tab notification. Unlike the other listeners it implements the command
 * interface directly and reads the second parameter, not the first. Each element of that array is
 * a collection whose first item is user data and whose second is a Long date.
 */
package drug.vokrug.system.listeners;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.UIScheduler;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.Lists;
import drug.vokrug.system.component.guests.GuestsComponent;

import java.util.List;

public class GuestListener implements ICommandListener {
	private final GuestsComponent guestsComponent;

	public GuestListener(GuestsComponent guestsComponent) {
		this.guestsComponent = guestsComponent;
	}

	@Override
	public void commandReceived(Long location, Object[] parameters) {
		// Without a component, nothing is parsed or posted.
		if (guestsComponent != null) {
			ICollection[] guestArray = (ICollection[]) parameters[1];
			UserInfo guestInfo;
			Long infoDate;
			List<Guest> guestsList = Lists.newArrayList(); 
			for (ICollection collection : guestArray) {
				Iterator iterator = collection.iterator();
				// Only the loaded user's id is kept in the Guest.
				guestInfo = UserInfoFactory.getInstance().loadUserInfo(iterator.next());
				infoDate = (Long) iterator.next();
				guestsList.add(new Guest(guestInfo.getId(), infoDate));
			}
			// All guests are added in one call, then a single tab notification is posted, even for
			// an empty array.
			// The guests component is changed on the UI thread only.
			UIScheduler.uiThread().scheduleDirect(() -> guestsComponent.addGuests(guestsList, true));
			EventBus.instance.post(new TabNotificationEvent());
		}
	}

	@Override
	public void timeout() {
	}
}
