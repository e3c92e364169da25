/*
 * Describes a present shown to friends, keeping the present id and whether the friend allows it to
 * be resent. Firing it does nothing.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

public class PresentFriendEvent extends Event implements IPresentEvent {
	private final long presentId;
	/**
	 * Taken directly from the friendAllowResend constructor argument.
	 */
	private final boolean allowResend;
	
	public PresentFriendEvent(Long uid, Long eventTime, long presentId, boolean friendAllowResend) {
		super(uid, eventTime);
		this.presentId = presentId;
		this.allowResend = friendAllowResend;
	}
	
	public long getPresentId() {
		return presentId;
	}

	public boolean isAllowResend() {
		return allowResend;
	}

	@Override
	public void onEventHappens() {
	}
}
