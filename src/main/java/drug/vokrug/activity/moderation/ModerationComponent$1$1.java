package drug.vokrug.activity.moderation;

class ModerationComponent$1$1 implements Runnable {
	final ModerationComponent$1 callback;

	ModerationComponent$1$1(ModerationComponent$1 callback) {
		this.callback = callback;
	}

	/**
	 * Order: clear the suggestion, grant moderator status, then run the caller's continuation.
	 */
	@Override
	public void run() {
		callback.component.setSuggestionReceived(false);
		callback.component.makeModerator();
		callback.runnable.run();
	}
}
