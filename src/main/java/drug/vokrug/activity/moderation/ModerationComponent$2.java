package drug.vokrug.activity.moderation;

import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;

/**
 * Only errors are reported. The status is cast to int and published as the reason.
 */
class ModerationComponent$2 extends OptionalOnCommandParseFinished {
	final ModerationComponent component;
	final int queueType;

	ModerationComponent$2(ModerationComponent component, int queueType) {
		this.component = component;
		this.queueType = queueType;
	}

	@Override
	public void onError(long status) {
		component.publishResult(false, queueType, (int) status);
	}
}
