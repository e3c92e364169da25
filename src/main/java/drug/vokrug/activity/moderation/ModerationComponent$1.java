package drug.vokrug.activity.moderation;

import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;

/**
 * Only success is handled; a failed or timed-out agreement is silently ignored.
 */
class ModerationComponent$1 extends OptionalOnCommandParseFinished {
	final ModerationComponent component;
	final Runnable runnable;

	ModerationComponent$1(ModerationComponent component, Runnable runnable) {
		this.component = component;
		this.runnable = runnable;
	}

	@Override
	public void onSuccess(long command, Object[] data) {
		// The follow-up touches main-thread state, so it is posted there.
		ThreadingUtils.runOnMainThread(new ModerationComponent$1$1(this));
	}
}
