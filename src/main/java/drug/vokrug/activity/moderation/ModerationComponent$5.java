package drug.vokrug.activity.moderation;

/**
 * Grants moderator status; run through ThreadingUtils on the main thread.
 */
class ModerationComponent$5 implements Runnable {
	final ModerationComponent component;

	ModerationComponent$5(ModerationComponent component) {
		this.component = component;
	}

	@Override
	public void run() {
		component.setIsModerator(true);
	}
}
