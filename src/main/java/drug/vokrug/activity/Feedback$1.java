package drug.vokrug.activity;

import drug.vokrug.utils.OnSendText;

class Feedback$1 implements OnSendText {
	final Feedback feedback;

	Feedback$1(final Feedback parent) {
		this.feedback = parent;
	}

	@Override
	public boolean onSend(String text) {
		// Sends to the userId set in loadDescription.
		Feedback.access$2500(this.feedback, text, this.feedback.userId);
		return false;
	}
}
