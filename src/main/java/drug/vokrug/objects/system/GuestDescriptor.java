/*
 * Feeds the guests badge, where only the count is meaningful. The text stays empty, warnings are
 * off and marking as shown does nothing.
 */
package drug.vokrug.objects.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.guests.GuestsComponent;

public class GuestDescriptor implements IDataDescriptorUsual {

	/**
	 * The guests component is looked up once, when the descriptor is created, and reused for every
	 * count.
	 */
	private GuestsComponent guests = Components.getGuestsComponent();
	@Override
	public CharSequence getNotificationText() {
		return "";
	}

	@Override
	public int getNotificationCount() {
		// Reports the total of new guests as kept by the guests component.
		return guests.getTotalNewGuestCount();
	}

	@Override
	public boolean isNotificationWarning() {
		return false;
	}

	@Override
	public void markAllNotificationsAsShown() {

	}
}
