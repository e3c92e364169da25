package drug.vokrug.activity.moderation;

import drug.vokrug.bus.IEvent;

/**
 * Posted on EventBus after each load or failed decision. reason is a REASON_* value or a raw
 * server code.
 */
public final class ModerationComponent$ModerationLoadResult implements IEvent {
	public final boolean success;
	public final int queueType;
	public final int reason;

	public ModerationComponent$ModerationLoadResult(boolean success, int queueType, int reason) {
		this.success = success;
		this.queueType = queueType;
		this.reason = reason;
	}
}
