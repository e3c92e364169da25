/*
 * Promotes a present, exposing only its id through the shared present interface. Firing it does
 * nothing.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

public class PresentPromoEvent extends Event implements IPresentEvent {
	private final long presentId;
	
	public PresentPromoEvent(Long uid, Long eventTime, long presentId, long presentPrice) {
		super(uid, eventTime);
		this.presentId = presentId;
	}

	@Override
	public void onEventHappens() {
	}

	public long getPresentId() {
		return presentId;
	}


}
