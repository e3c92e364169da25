package drug.vokrug.system.command;

public class BuyMeetingsCommand extends PaymentCommand {

	public BuyMeetingsCommand() {
		super(56);
	}

	/**
	 * Reports this payment as unavailable in every case.
	 */
	@Override
	protected boolean isAvailable() {
		return false;
	}

	@Override
	protected String getSuccessToast() {
		return "toast_payment_success_meetings";
	}

	@Override
	protected int getToastDuration() {
		return 0;
	}
}
