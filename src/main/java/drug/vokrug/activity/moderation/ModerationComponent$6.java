package drug.vokrug.activity.moderation;

/**
 * Sets suggestionReceived; run through ThreadingUtils on the main thread.
 */
class ModerationComponent$6 implements Runnable {
	final ModerationComponent component;
	final boolean received;

	ModerationComponent$6(ModerationComponent component, boolean received) {
		this.component = component;
		this.received = received;
	}

	@Override
	public void run() {
		component.suggestionReceived = received;
	}
}
