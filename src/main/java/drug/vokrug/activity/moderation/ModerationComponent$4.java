package drug.vokrug.activity.moderation;

/**
 * Sets currentScore; run through ThreadingUtils on the main thread.
 */
class ModerationComponent$4 implements Runnable {
	final ModerationComponent component;
	final Long score;

	ModerationComponent$4(ModerationComponent component, Long score) {
		this.component = component;
		this.score = score;
	}

	@Override
	public void run() {
		component.currentScore = score;
	}
}
