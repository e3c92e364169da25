package drug.vokrug.activity;

class Feedback$2 implements Runnable {
	final Feedback parent;

	Feedback$2(final Feedback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void run() {
		// Closes the feedback screen from the thank-you dialog.
		this.parent.finish();
	}
}
