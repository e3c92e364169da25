package drug.vokrug.system;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.IDataDescriptor;
import drug.vokrug.utils.UserInfoStorage;

public class EventsDescriptor implements IDataDescriptor {

	EventsStorage eventsStorage = EventsStorage.getInstance();
	
	@Override
	public CharSequence getBadgeText() {
		int count = getCount();
		// A zero count gives empty text, so no badge number is shown.
		return count > 0? String.format("%d", count) : "";
	}

	@Override
	public boolean isBlinking() {
		return false;
	}

	@Override
	public int getCount() {
		// Sums unseen events, the last guest sync value and total guests, and adds complaints once
		// the user is ready. Gives 0 when there is no current user.
		int count = 0;
        CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
        if (currentUser != null) {
            count += eventsStorage.getNewEventsCount();
            count += currentUser.getLastGuestSync();

            if (currentUser.getReady()) {
                count += ComplaintStorage.getInstance().getComplaintCount();
            }
            count += currentUser.getTotalGuestCount();
        }
        return count;
	}

	@Override
	public void reset() {
	}

}
