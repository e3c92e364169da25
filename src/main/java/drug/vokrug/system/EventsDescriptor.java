package drug.vokrug.system;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.IDataDescriptorUsual;
import drug.vokrug.system.component.guests.GuestsComponent;

public class EventsDescriptor implements IDataDescriptorUsual {

	private final EventsComponent events;
	private final CurrentUserInfo currentUser;
	private final boolean countGuests;
	private final boolean countComplaints;

	/** The events tab counts new events; the guests tab has its own badge, so guests count only when asked. */
	public EventsDescriptor(CurrentUserInfo currentUser, boolean countGuests, boolean countComplaints, GuestsComponent guests, EventsComponent events) {
		this.currentUser = currentUser;
		this.countGuests = countGuests;
		this.countComplaints = countComplaints;
		this.events = events;
	}
	
	@Override
	public CharSequence getNotificationText() {
		int count = getNotificationCount();
		// A zero count gives empty text, so no badge number is shown.
		return count > 0? String.format("%d", count) : "";
	}

	@Override
	public boolean isNotificationWarning() {
		return false;
	}

	@Override
	public int getNotificationCount() {
		// Sums unseen events; with countGuests the last guest sync value and total guests, with
		// countComplaints the complaints once the user is ready. Gives 0 when there is no current user.
		int count = 0;
        if (currentUser != null) {
            for (Event event : events.getEvents()) {
                if (!event.isShownForUser()) {
                    count++;
                }
            }
            if (countGuests) {
                count += currentUser.getLastGuestSync();
            }

            if (countComplaints && currentUser.getReady()) {
                count += ComplaintStorage.getInstance().getComplaintCount();
            }
            if (countGuests) {
                count += currentUser.getTotalGuestCount();
            }
        }
        return count;
	}

	@Override
	public void markAllNotificationsAsShown() {
		events.getDataProvider().markAllAsSwown();
	}

}
