package drug.vokrug.system.listeners;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.UserInfoStorage;

import java.util.List;

public class GuestListener implements ICommandListener {
	@Override
	public void onCommand(Long location, Object[] parameters) {
		CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
		if (currentUser != null) {
			// parameters[1] holds pairs: each collection yields the guest's user info, then a
			// date.
			ICollection[] guestArray = (ICollection[]) parameters[1];
			UserInfo guestInfo;
			Long infoDate;
			List<Guest> guestsList = Lists.newArrayList(); 
			for (ICollection collection : guestArray) {
				Iterator iterator = collection.iterator();
				// Guest info goes through UserInfoFactory; only its id is kept with the date.
				guestInfo = UserInfoFactory.getInstance().loadUserInfo(iterator.next());
				infoDate = (Long) iterator.next();
				guestsList.add(new Guest(guestInfo.getId(), infoDate));
			}
			// All guests are added in one call, then a single tab notification is posted, even for
			// an empty array.
			currentUser.addGuests(guestsList);
			EventBus.instance.post(new TabNotificationEvent());
		}
	}

	@Override
	public void onConnectionLost() {
	}
}
