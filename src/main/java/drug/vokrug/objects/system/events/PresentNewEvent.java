/*
 * Announces a new present. When fired, it registers the present with the gifts use cases, so it
 * becomes available there.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.dagger.Components;
import drug.vokrug.gift.Gift;
import drug.vokrug.objects.system.Event;

public class PresentNewEvent extends Event implements IPresentEvent {
	private final long presentId;
	private final long presentCategory;
	private final long presentPrice;

	public PresentNewEvent(Long uid, Long eventTime, long presentId, long presentCategory, long presentPrice) {
		super(uid, eventTime);
		this.presentId = presentId;
		this.presentCategory = presentCategory;
		this.presentPrice = presentPrice;
	}

	@Override
	public void onEventHappens() {
		// Builds a Gift from the id and the price cast to int, then adds it under the stored
		// category.
		Components.getGiftsUseCases().addNewGift(new Gift(presentId, (int)presentPrice), presentCategory);
	}

	public long getPresentId() {
		return presentId;
	}
}
